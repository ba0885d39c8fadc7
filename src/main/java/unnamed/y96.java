package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** The rewarded ad that a successful load hands to the app. */
public final class y96 extends RewardedAd {
    public y96(String adUnitId) {
        super(adUnitId);
    }
}
