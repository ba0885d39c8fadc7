// Stand-in for the Moloco VAST ad's view holder (minified name): the companion view (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class u {
    public final View a = new View();

    public static final class View {
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }
}
