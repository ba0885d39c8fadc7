package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** The rewarded ad that a successful load hands to the app. */
public final class RewardedAdImpl extends RewardedAd {
    public RewardedAdImpl(String adUnitId) {
        super(adUnitId);
    }
}
