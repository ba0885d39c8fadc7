// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial). A filled
// load carries its unit's estimated price. The ad is shown through the mediation adapter that filled
// it, by the SDK's interstitial shower (unnamed.SharedStateHolder); the stand-in's own adapter shows it
// as FullScreenAd does. A failure to show reaches the content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ResponseNode;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdapterWrapper;
import unnamed.InterstitialAdapterHolder;
import unnamed.MediationAdapter;
import unnamed.SharedStateHolder;
import unnamed.ShowException;

public class InterstitialAd extends FullScreenAd {
    /** The head of the response path that the ad's estimated price is read through. */
    private Object zzc;
    /** The SDK version that the ad was loaded with. */
    public final VersionInfoParcel versionInfo = new VersionInfoParcel(MobileAds.VERSION_NAME);
    /** The adapter that filled the ad. */
    public MediationAdapter adapter = new MediationAdapter() {
        @Override
        public void setImmersiveMode(boolean immersive) {
        }

        @Override
        public void showInterstitial() {
            InterstitialAd.super.show(null);
        }

        @Override
        public void showInterstitialWithContext(IObjectWrapper context) {
            InterstitialAd.super.show((Activity) ObjectWrapper.unwrap(context));
        }
    };

    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected void filled(List<Object> signals) {
        super.filled(signals);
        zzc = ResponseNode.path(MobileAds.unit(adUnitId).estimatedPrice, "zza", "a", "a", "k");
    }

    @Override
    public void show(Activity activity) {
        AdConfig config = new AdConfig();
        config.versionInfo = versionInfo;
        try {
            new SharedStateHolder(3, config, new AdapterWrapper(new InterstitialAdapterHolder(adapter)), null)
                    .showInterstitial(false, activity, null);
        } catch (ShowException e) {
            if (contentCallback != null) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, e.getCause().getMessage(), MobileAds.DOMAIN));
            }
        }
    }
}
