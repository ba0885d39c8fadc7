// Stand-in for the Braze SDK's banner view: the log line it builds for a banner placement.
package com.braze.ui.banners;

public final class BannerView {
    private BannerView() {
    }

    public static String g(String placementId, String action, String detail) {
        return "Banner " + placementId + ": " + action + " " + detail;
    }
}
