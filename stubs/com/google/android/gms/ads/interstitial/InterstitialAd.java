// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial). The ad is
// shown through the mediation adapter that filled it, by the SDK's interstitial shower
// (unnamed.SharedStateHolder); the stand-in's own adapter shows it as FullScreenAd does. A failure
// to show reaches the content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import unnamed.AdConfig;
import unnamed.AdapterWrapper;
import unnamed.InterstitialAdapterHolder;
import unnamed.MediationAdapter;
import unnamed.SharedStateHolder;
import unnamed.ShowException;

public class InterstitialAd extends FullScreenAd {
    /** The entry point of the request graph that the load built for this ad. */
    public Object entryPoint;
    /** The SDK version that the ad was loaded with. */
    public final VersionInfoParcel versionInfo = new VersionInfoParcel("afma-sdk-a-v23.0.0");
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
    public void show(Activity activity) {
        AdConfig config = new AdConfig();
        config.versionInfo = versionInfo;
        try {
            new SharedStateHolder(3, config, new AdapterWrapper(new InterstitialAdapterHolder(adapter)), null)
                    .showInterstitial(false, activity, null);
        } catch (ShowException e) {
            if (contentCallback != null) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, e.getCause().getMessage(), "com.google.android.gms.ads"));
            }
        }
    }
}
