// Stand-in for the ad SDK's GAM 23 adapter ad (io.bidmachine.ads.networks.gam_dynamic.versions).
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.TaskScheduler;
import io.bidmachine.protobuf.Waterfall;

public final class GamDynamicRewardedAd extends io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd {
    public GamDynamicRewardedAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                     Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        super(params, scheduler, format, adUnit, services, new int[]{24, 23});
    }

    @Override
    protected com.google.android.gms.ads.OnPaidEventListener paidListener() {
        return new GamDynamicRewardedPaidListener(this);
    }
}
