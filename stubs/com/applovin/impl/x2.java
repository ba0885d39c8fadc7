// Stand-in for an AppLovin SDK internal (minified name): tells the publisher's listeners of an
// ad's events. The leading flag (whether the SDK logs the call) has no effect here.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class x2 {
    public static void I(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }

    public static void H(boolean flag, MaxAdExpirationListener listener, MaxAd expiredAd, MaxAd newAd) {
        listener.onExpiredAdReloaded(expiredAd, newAd);
    }

    public static void d(boolean flag, MaxRewardedAdListener listener, MaxAd ad, MaxReward reward) {
        listener.onUserRewarded(ad, reward);
    }

    public static void J(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
        listener.onNativeAdLoadFailed(adUnitId, error);
    }

    public static void K(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
        listener.onNativeAdLoaded(view, ad);
    }

    public static void G(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
        listener.onAdDisplayFailed(ad, error);
    }

    public static void p(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
        listener.onAdLoadFailed(adUnitId, error);
    }
}
