// Stand-in for the rendering context provider that the ad SDKs share: the application context.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import android.content.Context;

public final class f {
    public final Context a_4;

    public f(Context context) {
        this.a_4 = context.getApplicationContext();
    }
}
