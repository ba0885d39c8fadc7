// Stand-in for the Moloco SDK's aggregated fullscreen ad: the ad's markup (c.a) and the creative
// type resolved from it (g_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class l0 {
    public static final class Markup {
        public final String a;

        public Markup(String adm) {
            this.a = adm;
        }
    }

    public final Markup c;
    public Object g_2;

    public l0(String adm) {
        this.c = new Markup(adm);
    }
}
