// Stand-in for the ad SDK's GAM adapter interstitial (io.bidmachine.ads.networks.gam_dynamic.versions):
// loads an Ad Manager interstitial and shows it through the event bridge, which hears its clicks too.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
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

    /** Shows the loaded ad: the bridge hears that it is shown, and each click; the ad counts as presented. */
    @Override
    public void showAd(Activity activity, AdEventBridgeWrapper bridge) {
        loadedAd.setOnPaidEventListener(paidListener());
        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                bridge.notifyShown();
                onPresented();
            }

            @Override
            public void onAdClicked() {
                bridge.notifyClicked();
            }
        });
        loadedAd.show(activity);
    }
}
