/*
 * Interstitial branch of FullscreenAd; it only passes its constructor arguments up and adds no
 * behaviour.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Subclasses still implement load, prepare and showAd.
 */
public abstract class InterstitialGamAd extends FullscreenAd {
    public InterstitialGamAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        super(params, scheduler, adFormat, adUnit, services);
    }
}
