// Stand-in for the ad SDK's GAM 22 adapter paid listener (io.bidmachine.ads.networks.gam_dynamic.versions).
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;

public final class GamDynamicAdapterPaidListener
    extends io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicAdapterPaidListener {
    public GamDynamicAdapterPaidListener(AbstractGamDynamicAd ad) {
        super(ad, 11);
    }
}
