// Stand-in for the ad SDK's GAM rewarded load callback (io.bidmachine.ads.networks.gam.versions):
// keeps the loaded ad and hands the answer to DispatchTask with its version's success or failure kind.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.DispatchTask;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd;

public final class GamRewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdResultHandler listener;
    public final GamDynamicRewardedAd ad;

    public GamRewardedLoadCallback(AdResultHandler listener, GamDynamicRewardedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(RewardedAd loaded) {
        ad.loadedAd = loaded;
        new DispatchTask(ad.kinds[0], this, loaded).run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new DispatchTask(ad.kinds[1], this, error).run();
    }
}
