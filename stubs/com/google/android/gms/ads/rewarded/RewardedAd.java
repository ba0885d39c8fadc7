// Stand-in for the Mobile Ads SDK's RewardedAd (play-services-ads): the loaded ad's type.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nonagon.zzb;

public abstract class RewardedAd extends FullScreenAd {
    /** The mediator of the request graph that the load built for this ad. */
    public Object mediator;

    protected RewardedAd() {
        this(null);
    }

    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads a plain rewarded ad; see MobileAds for when it fails. */
    public static void load(Context context, String adUnitId, AdLoadCallback<RewardedAd> callback) {
        RewardedAd ad = new RewardedAd(adUnitId) {
        };
        ad.mediator = zzb.rewarded(context, adUnitId);
        MobileAds.answer(adUnitId, ad, callback);
    }
}
