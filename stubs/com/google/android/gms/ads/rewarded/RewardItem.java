// Stand-in for Mobile Ads' reward item (play-services-ads is not served here).
package com.google.android.gms.ads.rewarded;

/** The reward that a rewarded ad grants. */
public interface RewardItem {
    int getAmount();

    String getType();
}
