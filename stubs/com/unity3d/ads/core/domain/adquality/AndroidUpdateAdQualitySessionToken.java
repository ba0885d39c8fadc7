// Stand-in for Unity Ads' ad-quality session token update (an ad SDK, not rebuilt): its log-message
// builder.
package com.unity3d.ads.core.domain.adquality;

public final class AndroidUpdateAdQualitySessionToken {
    public static String a(String token) {
        return "Ad quality session token: " + token;
    }
}
