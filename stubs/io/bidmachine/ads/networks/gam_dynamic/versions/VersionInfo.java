// Stand-in for the ad SDK's GAM version adapters (io.bidmachine.ads.networks.gam_dynamic.versions):
// creates the ad of a format for the Google Mobile Ads version that the app carries.
package io.bidmachine.ads.networks.gam_dynamic.versions;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.TaskScheduler;
import io.bidmachine.protobuf.Waterfall;

public final class VersionInfo {
    public final int majorVersion;

    public VersionInfo(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public AbstractGamDynamicAd createAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                         Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        switch (format) {
            case Banner:
                return majorVersion == 21 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterAd(params, scheduler, format, adUnit, services)
                    : majorVersion == 22 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicAdapterAd(params, scheduler, format, adUnit, services)
                    : new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicAdapterAd(params, scheduler, format, adUnit, services);
            case Interstitial:
                return majorVersion == 21 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicInterstitialAd(params, scheduler, format, adUnit, services)
                    : majorVersion == 22 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicInterstitialAd(params, scheduler, format, adUnit, services)
                    : new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicInterstitialAd(params, scheduler, format, adUnit, services);
            default:
                return majorVersion == 21 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicRewardedAd(params, scheduler, format, adUnit, services)
                    : majorVersion == 22 ? new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamDynamicRewardedAd(params, scheduler, format, adUnit, services)
                    : new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamDynamicRewardedAd(params, scheduler, format, adUnit, services);
        }
    }
}
