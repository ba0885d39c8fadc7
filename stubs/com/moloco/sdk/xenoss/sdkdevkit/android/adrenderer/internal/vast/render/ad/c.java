// Stand-in for the Moloco VAST ad's click event (minified name): the click position (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class c {
    public final Object a;

    public c(Object position) {
        this.a = position;
    }
}
