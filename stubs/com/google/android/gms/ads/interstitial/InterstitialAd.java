// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /** The entry point of the request graph that the load built for this ad. */
    public Object entryPoint;

    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
