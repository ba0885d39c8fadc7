// Stand-in for the Moloco SDK's creative type resolver: what kind of creative a markup holds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class r0 {
    private r0() {
    }

    public static String a(String adm) {
        if (adm.contains("<VAST")) {
            return "VAST";
        }
        return adm.contains("mraid.js") ? "MRAID" : "STATIC";
    }
}
