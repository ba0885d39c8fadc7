// Stand-in for AppLovin MAX's Unity plug-in bridge. The SDK is not rebuilt: each ad event is forwarded
// to the game through UnitySendMessage as "name=<event>" plus its fields, as the C# side reads it. A load
// gets a plain ad (a banner is a web view over the game), or fails with no fill (204) for the ad unit ids
// that the system property max.standin.fail lists (comma-separated, "*" for all): the failure goes to
// the SDK's event component and, on the main thread, to the game.
package com.applovin.mediation.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.m;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.TaskRunnable;
import unnamed.WebViewRunnable;

public final class MaxUnityAdManager {
    private static final int NO_FILL = 204;

    /** The SDK's event component: what it was told of each load. */
    public final m sdkEvents = new m();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WebView> banners = new HashMap<>();

    public void loadInterstitial(String adUnitId) {
        if (load(MaxAdFormat.INTERSTITIAL, adUnitId)) {
            forward("OnInterstitialLoadedEvent", "\nadUnitId=" + adUnitId);
        }
    }

    /** Loads a banner and shows it over the game at the top or bottom ("top_center", "bottom_center"). */
    public void createBanner(String adUnitId, String position) {
        if (!load(MaxAdFormat.BANNER, adUnitId)) {
            return;
        }
        Activity activity = UnityPlayer.currentActivity;
        WebView banner = new WebView(activity);
        banner.loadData("<html><body>Ad " + adUnitId + "</body></html>", "text/html", "UTF-8");
        activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position.startsWith("top") ? Gravity.TOP : Gravity.BOTTOM));
        banners.put(adUnitId, banner);
        forward("OnBannerAdLoadedEvent", "\nadUnitId=" + adUnitId);
    }

    /** Takes the banner away: its page is cleared, then its web view leaves the game's view and is destroyed. */
    public void destroyBanner(String adUnitId) {
        WebView banner = banners.remove(adUnitId);
        if (banner == null) {
            return;
        }
        main.post(new WebViewRunnable(banner, 1));
        main.post(() -> ((ViewGroup) banner.getParent()).removeView(banner));
        main.post(new WebViewRunnable(banner, 2));
    }

    private boolean load(MaxAdFormat format, String adUnitId) {
        String fail = System.getProperty("max.standin.fail", "");
        if (!fail.equals("*") && !Arrays.asList(fail.split(",")).contains(adUnitId)) {
            return true;
        }
        main.post(new TaskRunnable(sdkEvents, "ad_load_failed", NO_FILL, adUnitId));
        main.post(new TaskRunnable(this, format, adUnitId, NO_FILL));
        return false;
    }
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
