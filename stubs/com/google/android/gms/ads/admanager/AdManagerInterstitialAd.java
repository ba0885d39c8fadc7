// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (com.google.android.gms.ads.admanager).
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
        ad.entryPoint = zzb.interstitial(context, adUnitId);
        MobileAds.answer(adUnitId, ad, callback);
    }
}
