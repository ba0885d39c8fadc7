// Stand-in for AppLovin's ad service. The SDK is not rebuilt: a load gets a plain ad, or fails with no
// fill (204) for the ad unit ids that the system property max.standin.fail lists (comma-separated,
// "*" for all); either result reaches the caller's listener on the main thread.
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.ad.b;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import unnamed.DispatchTask;

public final class AppLovinAdServiceImpl {
    private static final int NO_FILL = 204;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Loads an ad for the zone (here the MAX ad unit that asks for it). */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (StandInUnits.lists("max.standin.fail", zoneId)) {
            main.post(new DispatchTask(4, this, new AppLovinError(NO_FILL, "No Fill"), listener));
        } else {
            main.post(new DispatchTask(3, this, listener, new b(zoneId)));
        }
    }

    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.getCode());
    }
}
