// Stand-in for AppLovin MAX's banner view implementation. The SDK is not rebuilt: a loaded ad becomes
// the view's current ad and is reported to the publisher's listener.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.i;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdViewImpl {
    public final MaxAdListener listener;
    public MaxAd currentAd;

    public MaxAdViewImpl(MaxAdListener listener) {
        this.listener = listener;
    }

    public static void l(MaxAdViewImpl view, a.a_2 loaded, i request) {
        view.currentAd = loaded.ad;
        view.listener.onAdLoaded(loaded.ad);
    }
}
