package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Adds to the shared base only the requirement that fullscreen formats can show themselves.
 */
public abstract class FullscreenAd extends AbstractGamDynamicAd {
    public FullscreenAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        super(params, scheduler, adFormat, adUnit, services);
    }

    /**
     * Shows the loaded ad from the given activity and reports through the bridge wrapper.
     */
    public abstract void showAd(Activity activity, AdEventBridgeWrapper bridge);
}
