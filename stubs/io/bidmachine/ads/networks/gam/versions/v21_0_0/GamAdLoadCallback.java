// Stand-in for the ad SDK's GAM banner load callback (io.bidmachine.ads.networks.gam.versions): a
// failure goes to DispatchTask with its version's kind; a loaded banner, which has no price to read,
// is stored at once.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.DispatchTask;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterAd;

public final class GamAdLoadCallback extends AdLoadCallback<AdManagerAdView> {
    public final AdResultHandler listener;
    public final GamDynamicAdapterAd ad;

    public GamAdLoadCallback(AdResultHandler listener, GamDynamicAdapterAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(AdManagerAdView view) {
        ad.onLoadSuccess(null);
        listener.onLoadSucceeded(ad, null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new DispatchTask(ad.kinds[1], this, error).run();
    }
}
