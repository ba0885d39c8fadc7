// Stand-in for AppLovin MAX's full-screen ad (interstitial/rewarded) implementation. The SDK is not
// rebuilt: its listener wrapper b hands load results to the publisher's MaxAdListener.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxFullscreenAdImpl {
    public static final class b {
        public final MaxAdListener listener;
        public MaxAd loadedAd;

        public b(MaxAdListener listener) {
            this.listener = listener;
        }

        /** An ad was loaded: it is kept and reported. */
        public static void b(b wrapper, g3 mediatedAd, MaxAd ad) {
            wrapper.loadedAd = ad;
            wrapper.listener.onAdLoaded(ad);
        }

        /** A load failed for the ad unit. */
        public static void a(b wrapper, String adUnitId, MaxError error) {
            wrapper.loadedAd = null;
            wrapper.listener.onAdLoadFailed(adUnitId, error);
        }
    }
}
