// Stand-in for the ad SDK's GAM adapter paid listener (io.bidmachine.ads.networks.gam_dynamic.versions):
// hands a paid event to the ad through DispatchTask.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.DispatchTask;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;

public class GamDynamicAdapterPaidListener implements OnPaidEventListener {
    public final AbstractGamDynamicAd ad;
    public final int kind;

    public GamDynamicAdapterPaidListener(AbstractGamDynamicAd ad) {
        this(ad, 3);
    }

    protected GamDynamicAdapterPaidListener(AbstractGamDynamicAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new DispatchTask(kind, this, value).run();
    }
}
