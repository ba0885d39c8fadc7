// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (com.google.android.gms.ads.admanager): a
// load builds the interstitial request graph (nonagon.zzb) and runs its signals (see MobileAds).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nonagon.zzb;

public class AdManagerInterstitialAd extends InterstitialAd {
    public AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdLoadCallback<AdManagerInterstitialAd> callback) {
        AdManagerInterstitialAd ad = new AdManagerInterstitialAd(adUnitId);
        MobileAds.request(adUnitId, zzb.interstitial(context, adUnitId), (signals, error) -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                ad.filled(signals);
                callback.onAdLoaded(ad);
            }
        });
    }
}
