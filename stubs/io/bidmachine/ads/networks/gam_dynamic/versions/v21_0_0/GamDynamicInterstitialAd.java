// Stand-in for the ad SDK's GAM adapter interstitial (io.bidmachine.ads.networks.gam_dynamic.versions):
// loads an Ad Manager interstitial and shows it through the event bridge.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamInterstitialLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AdEventBridgeWrapper;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.InterstitialGamAd;
import io.bidmachine.ads.networks.gam_dynamic.TaskScheduler;
import io.bidmachine.protobuf.Waterfall;

public class GamDynamicInterstitialAd extends InterstitialGamAd {
    public final int[] kinds;
    public FullScreenAd loadedAd;

    public GamDynamicInterstitialAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                    Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        this(params, scheduler, format, adUnit, services, new int[]{4, 5});
    }

    protected GamDynamicInterstitialAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                       Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services,
                                       int[] kinds) {
        super(params, scheduler, format, adUnit, services);
        this.kinds = kinds;
    }

    protected OnPaidEventListener paidListener() {
        return new GamDynamicInterstitialPaidListener(this);
    }

    @Override
    public void load(Context context, AdResultHandler handler) {
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), new GamInterstitialLoadCallback(handler, this));
    }

    @Override
    public void prepare() {
        loadedAd = null;
    }

    @Override
    public void showAd(Activity activity, AdEventBridgeWrapper bridge) {
        GamDynamicRewardedAd.show(this, loadedAd, paidListener(), activity, bridge);
    }
}
