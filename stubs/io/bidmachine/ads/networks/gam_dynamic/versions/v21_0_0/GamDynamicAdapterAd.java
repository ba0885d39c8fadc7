// Stand-in for the ad SDK's GAM adapter banner (io.bidmachine.ads.networks.gam_dynamic.versions):
// loads an Ad Manager banner view.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamAdLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.GamBannerAd;
import io.bidmachine.ads.networks.gam_dynamic.TaskScheduler;
import io.bidmachine.protobuf.Waterfall;

public class GamDynamicAdapterAd extends GamBannerAd {
    public final int[] kinds;
    public AdManagerAdView adView;

    public GamDynamicAdapterAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                               Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        this(params, scheduler, format, adUnit, services, new int[]{0, 2});
    }

    protected GamDynamicAdapterAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                  Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services,
                                  int[] kinds) {
        super(params, scheduler, format, adUnit, services);
        this.kinds = kinds;
    }

    @Override
    public void load(Context context, AdResultHandler handler) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.loadAd(new GamAdLoadCallback(handler, this));
    }

    @Override
    public void prepare() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public AdManagerAdView getAdView() {
        return adView;
    }
}
