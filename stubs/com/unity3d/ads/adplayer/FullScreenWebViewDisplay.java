// Stand-in for Unity Ads' full-screen web view activity (an ad SDK part, not rebuilt): its log-message
// builder for a display request.
package com.unity3d.ads.adplayer;

import unnamed.DisplayRequest;

public final class FullScreenWebViewDisplay {
    public static String c(DisplayRequest request) {
        return "FullScreenWebViewDisplay: display requested for ad " + request.adId;
    }
}
