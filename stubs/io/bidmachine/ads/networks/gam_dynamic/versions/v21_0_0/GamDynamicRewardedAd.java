// Stand-in for the ad SDK's GAM adapter rewarded ad (io.bidmachine.ads.networks.gam_dynamic.versions):
// loads a rewarded ad and shows it through the event bridge, which hands the reward that the user
// earned to the publisher's ad.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamRewardedLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdEventBridgeWrapper;
import io.bidmachine.ads.networks.gam_dynamic.AdResultHandler;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.RewardedGamAd;
import io.bidmachine.ads.networks.gam_dynamic.TaskScheduler;
import io.bidmachine.protobuf.Waterfall;

public class GamDynamicRewardedAd extends RewardedGamAd {
    public final int[] kinds;
    public FullScreenAd loadedAd;

    public GamDynamicRewardedAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services) {
        this(params, scheduler, format, adUnit, services, new int[]{8, 7});
    }

    protected GamDynamicRewardedAd(DolbyVisionCodec params, TaskScheduler scheduler, AdsFormat format,
                                   Waterfall.Configuration.AdUnit adUnit, com.moloco.sdk.acm.services.d services,
                                   int[] kinds) {
        super(params, scheduler, format, adUnit, services);
        this.kinds = kinds;
    }

    protected OnPaidEventListener paidListener() {
        return new GamDynamicRewardedPaidListener(this);
    }

    @Override
    public void load(Context context, AdResultHandler handler) {
        RewardedAd.load(context, adUnit.getAdUnitId(), new GamRewardedLoadCallback(handler, this));
    }

    @Override
    public void prepare() {
        loadedAd = null;
    }

    @Override
    public void showAd(Activity activity, AdEventBridgeWrapper bridge) {
        listen(this, loadedAd, paidListener(), bridge);
        ((RewardedAd) loadedAd).show(activity, reward -> bridge.notifyRewarded(reward.getType(), reward.getAmount()));
    }

    /** Shows the loaded ad: the bridge hears that it is shown, and each click; the ad counts as presented. */
    static void show(AbstractGamDynamicAd ad, FullScreenAd loadedAd, OnPaidEventListener paidListener,
                     Activity activity, AdEventBridgeWrapper bridge) {
        listen(ad, loadedAd, paidListener, bridge);
        loadedAd.show(activity);
    }

    private static void listen(AbstractGamDynamicAd ad, FullScreenAd loadedAd, OnPaidEventListener paidListener,
                               AdEventBridgeWrapper bridge) {
        loadedAd.setOnPaidEventListener(paidListener);
        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                bridge.notifyShown();
                ad.onPresented();
            }

            @Override
            public void onAdClicked() {
                bridge.notifyClicked();
            }
        });
    }
}
