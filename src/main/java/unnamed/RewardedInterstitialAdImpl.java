package unnamed;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/** The rewarded interstitial ad that a successful load hands to the app. */
public final class RewardedInterstitialAdImpl extends RewardedInterstitialAd {
}
