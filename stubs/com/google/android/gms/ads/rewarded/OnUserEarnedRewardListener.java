// Stand-in for Mobile Ads' reward listener (play-services-ads is not served here).
package com.google.android.gms.ads.rewarded;

/** Hears the reward that a shown rewarded ad grants. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
