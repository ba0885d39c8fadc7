// Stand-in for Unity LevelPlay's interstitial ad (IronSource mediation, not rebuilt). A load answers on the
// main thread with a plain ad, or, for the ad unit ids that the system property levelplay.standin.fail
// lists (comma-separated, "*" for all), the network's adapter reports no fill (509) to the ad unit's
// adapter listener, which hands that error to the publisher's listener.
package com.unity3d.mediation.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.StandInUnits;
import com.ironsource.B;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import unnamed.TaskRunnable;

public final class LevelPlayInterstitialAd {
    private static final int NO_FILL = 509;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    /** The ad unit's adapter listener: what the network's adapter last reported. */
    private final B adapterListener = new B();
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fails = StandInUnits.lists("levelplay.standin.fail", adUnitId);
        MAIN.post(() -> {
            if (fails) {
                new TaskRunnable(NO_FILL, 0, adapterListener, AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, "No fill").run();
                listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, adapterListener.lastErrorCode, adapterListener.lastErrorMessage));
            } else {
                listener.onAdLoaded(new LevelPlayAdInfo(adUnitId));
            }
        });
    }
}
