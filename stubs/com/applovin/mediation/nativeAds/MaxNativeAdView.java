// Stand-in for AppLovin MAX's native ad view; no ad is drawn.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
