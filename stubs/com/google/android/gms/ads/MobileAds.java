// Stand-in for Google Mobile Ads (com.google.android.gms.ads). An ad network is not rebuilt: a load
// answers on the main thread with a plain ad, or fails with "No fill" for the ad unit ids that the
// system property gma.standin.fail lists (comma-separated, "*" for all). A shown ad pays one
// micro-dollar per cent of its ad unit's name length, so that paid events carry a value.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public final class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MobileAds() {
    }

    /** Answers callback on the main thread with the ad, or with a no-fill error. */
    public static <T> void answer(String adUnitId, T ad, AdLoadCallback<T> callback) {
        String fail = System.getProperty("gma.standin.fail", "");
        boolean fails = fail.equals("*") || Arrays.asList(fail.split(",")).contains(adUnitId);
        MAIN.post(() -> {
            if (fails) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    static AdValue paidValue(String adUnitId) {
        return new AdValue(1, "USD", adUnitId.length() * 10000L);
    }
}
