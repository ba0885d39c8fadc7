// Stand-in for the ad SDK's context helper: the application context of a context.
package io.bidmachine.internal;

import android.content.Context;

public final class e0 {
    private e0() {
    }

    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
