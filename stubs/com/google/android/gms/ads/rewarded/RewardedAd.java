// Stand-in for the Mobile Ads SDK's RewardedAd (play-services-ads): the loaded ad's type.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
