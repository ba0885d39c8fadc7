// Stand-in for the Mobile Ads SDK's RewardedInterstitialAd (play-services-ads): the loaded ad's type.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
