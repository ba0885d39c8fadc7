// Stand-in for AppLovin MAX's MaxAdListener (the callbacks that the project's code invokes).
package com.applovin.mediation;

public interface MaxAdListener {
    default void onAdLoaded(MaxAd ad) {
    }

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
