// Stand-in for Braze's banner JavaScript interface (a Braze SDK part, not rebuilt): its log-message
// builder for a banner height that the page reports.
package com.braze.ui.banners.jsinterface;

public final class BannerJavascriptInterface {
    public static String g(double height) {
        return "BannerJavascriptInterface: height set to " + height;
    }
}
