// Stand-in for Unity Ads' UnityAds facade. The SDK is not rebuilt: an init with a game id keeps it in the
// SDK's preferences store, logs the attribution it would send and completes; one without fails with
// INVALID_ARGUMENT. A show that threw is reported to the publisher's show listener as an internal error
// carrying the exception's message.
package com.unity3d.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.core.domain.attribution.AndroidAttribution;

import unnamed.DispatchTask;
import unnamed.SwitchInvokeFunction;
import unnamed.TaggedInvoker;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    private static final int INIT_FAILED = 27;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.trim().isEmpty()) {
            new DispatchTask(INIT_FAILED, listener, UnityAdsInitializationError.INVALID_ARGUMENT, "Unity Ads game id is empty").run();
            return;
        }
        SharedPreferences store = (SharedPreferences) new TaggedInvoker(0, context, "unityads-installinfo").invoke();
        store.edit().putString("gameId", gameId).putBoolean("testMode", testMode).apply();
        Log.d("UnityAds", (String) new SwitchInvokeFunction(0, new AndroidAttribution(), context).invoke());
        listener.onInitializationComplete();
    }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, String.valueOf(error.getMessage()));
    }
}
