package io.bidmachine.ads.networks.gam_dynamic;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Banner variant whose subclasses expose the Google Mobile Ads view to be placed in a layout.
 */
public abstract class GamBannerAd extends AbstractGamDynamicAd {
    public GamBannerAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        super(params, scheduler, adFormat, adUnit, services);
    }

    /**
     * Returns the AdManagerAdView that holds this banner.
     */
    public abstract AdManagerAdView getAdView();
}
