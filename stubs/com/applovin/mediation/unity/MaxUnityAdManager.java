// Stand-in for AppLovin MAX's Unity plug-in bridge. The SDK is not rebuilt: each ad event is forwarded
// to the game through UnitySendMessage as "name=<event>" plus its fields, as the C# side reads it.
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

public final class MaxUnityAdManager {
    public interface Listener {
        void onSdkInitializationComplete(AppLovinSdkConfiguration configuration);
    }

    private static void forward(String event, String fields) {
        UnityPlayer.UnitySendMessage("MaxSdkCallbacks", "ForwardEvent", "name=" + event + fields);
    }

    private static String error(MaxError error) {
        return "\nerrorCode=" + error.getCode() + "\nerrorMessage=" + error.getMessage();
    }

    /** A load failed. */
    public static void e(MaxUnityAdManager manager, String adUnitId, MaxError error) {
        forward("OnAdLoadFailedEvent", "\nadUnitId=" + adUnitId + error(error));
    }

    /** A load of the given format failed with the code. */
    public static void t(MaxUnityAdManager manager, MaxAdFormat format, String adUnitId, int code) {
        forward("OnAdLoadFailedEvent", "\nadUnitId=" + adUnitId + "\nadFormat=" + format.label + "\nerrorCode=" + code);
    }

    /** The ad review service made a creative id for a shown ad. */
    public static void E(MaxUnityAdManager manager, MaxAd ad, String creativeId) {
        forward("OnAdReviewCreativeIdGeneratedEvent", "\nadReviewCreativeId=" + creativeId);
    }

    /** The user earned the reward of a rewarded ad. */
    public static void C(MaxUnityAdManager manager, MaxAd ad, MaxReward reward) {
        forward("OnRewardedAdReceivedRewardEvent", "\nrewardLabel=" + reward.getLabel() + "\nrewardAmount=" + reward.getAmount());
    }

    /** An expired ad was replaced by a new one. */
    public static void f(MaxUnityAdManager manager, MaxAd expiredAd, MaxAd newAd) {
        forward("OnExpiredAdReloadedEvent", "");
    }

    /** A loaded ad failed to show. */
    public static void G(MaxUnityAdManager manager, MaxAd ad, MaxError error) {
        forward("OnAdDisplayFailedEvent", error(error));
    }

    /** The SDK finished starting. */
    public static void g(MaxUnityAdManager manager, Listener listener, AppLovinSdkConfiguration configuration) {
        listener.onSdkInitializationComplete(configuration);
    }
}
