// Stand-in for the Moloco VAST companion ad's click event (minified name): the click position (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public final class d extends e {
    public final Object a;

    public d(Object position) {
        this.a = position;
    }
}
