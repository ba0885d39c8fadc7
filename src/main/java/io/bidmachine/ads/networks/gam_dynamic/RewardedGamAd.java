/*
 * Rewarded branch of FullscreenAd; it passes its constructor arguments up and adds nothing else.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class RewardedGamAd extends FullscreenAd {
    public RewardedGamAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        super(params, scheduler, adFormat, adUnit, services);
    }
}
