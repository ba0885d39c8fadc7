// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads): a native ad load builds the
// native request graph (nonagon.zzb) and runs its signals (see MobileAds); the stand-in's mediation
// adapter then answers through the SDK's mediation load callback (unnamed.TaggedHolder kind 16) and
// its adapter listener (unnamed.MediationAdapterListener): a fill hands the adapter's native ad to the
// app's listener, a failure reaches the app's AdListener with the adapter's error code.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nonagon.zzb;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcct;

import unnamed.AdapterEventListener;
import unnamed.ListenerHolder;
import unnamed.MediationAdapterListener;
import unnamed.MediationAdapterState;
import unnamed.TaggedHolder;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd() {
        Adapter adapter = new Adapter() {
        };
        MediationAdapterState state = new MediationAdapterState(adapter);
        TaggedHolder callback = new TaggedHolder(16, new MediationAdapterListener(adapter, new AdapterEvents()), state);
        Object graph = zzb.nativeAd(builder.context, builder.adUnitId, new ListenerHolder());
        MobileAds.request(builder.adUnitId, graph, (signals, error) -> {
            if (error != null) {
                callback.onFailure(error);
                return;
            }
            callback.onSuccess(new UnifiedNativeAdMapper());
            builder.nativeListener.onNativeAdLoaded(new NativeAd(new ResponseInfo(builder.adUnitId, signals.size())));
        });
    }

    /** The SDK's listener of the mediation adapter: a failed load reaches the app's AdListener. */
    private final class AdapterEvents implements AdapterEventListener {
        @Override
        public void onAdFailedToLoad(IObjectWrapper adapter, int errorCode) {
            builder.adListener.onAdFailedToLoad(new LoadAdError(errorCode, "Mediation adapter failed to load the ad", MobileAds.DOMAIN));
        }

        @Override
        public void onAdLoaded(IObjectWrapper adapter, zzcct reward) {
        }

        @Override
        public void onAdClicked(IObjectWrapper adapter) {
        }

        @Override
        public void onAdClosed(IObjectWrapper adapter) {
        }

        @Override
        public void onAdImpression(IObjectWrapper adapter) {
        }

        @Override
        public void onAdLeftApplication(IObjectWrapper adapter) {
        }

        @Override
        public void onAdOpened(IObjectWrapper adapter) {
        }

        @Override
        public void onVideoStarted(IObjectWrapper adapter) {
        }

        @Override
        public void onAdExpired(IObjectWrapper adapter) {
        }
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
