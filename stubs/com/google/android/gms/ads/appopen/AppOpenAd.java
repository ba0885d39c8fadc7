// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen): a load builds the
// app-open request graph (nonagon.zzb, unnamed.AppServiceGraph) and runs its signals (see MobileAds);
// the ad shows as FullScreenAd does.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nonagon.zzb;

public abstract class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AppOpenAdLoadCallback callback) {
        AppOpenAd ad = new AppOpenAd(adUnitId) {
        };
        MobileAds.request(adUnitId, zzb.appOpen(context, adUnitId), (signals, error) -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                ad.filled(signals);
                callback.onAdLoaded(ad);
            }
        });
    }

    /** The app's callback of an app-open load. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
