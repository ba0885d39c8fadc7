// Stand-in for the ad SDK's GAM interstitial load callback (io.bidmachine.ads.networks.gam.versions):
// keeps the loaded ad and hands the answer to DispatchTask with its version's success or failure kind.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.DispatchTask;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialAd;

public final class GamInterstitialLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
    public final AdResultHandler listener;
    public final GamDynamicInterstitialAd ad;

    public GamInterstitialLoadCallback(AdResultHandler listener, GamDynamicInterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd loaded) {
        ad.loadedAd = loaded;
        new DispatchTask(ad.kinds[0], this, loaded).run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new DispatchTask(ad.kinds[1], this, error).run();
    }
}
