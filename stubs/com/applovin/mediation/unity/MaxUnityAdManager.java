// Stand-in for AppLovin MAX's Unity plug-in bridge. The SDK is not rebuilt: each ad event is forwarded
// to the game through UnitySendMessage as "name=<event>" plus its fields, as the C# side reads it. Loads
// go through the SDK's ad service (a plain ad, or no fill for the ad unit ids in max.standin.fail); a
// banner is a web view over the game. The bridge is the listener of its interstitial and rewarded ads:
// the SDK tells it on the main thread of a failed load, a failed show (the ad units in
// max.standin.showfail), the reward of a shown rewarded ad (max.standin.rewards=<unit>=<label>:<amount>,...;
// unlisted: an empty label and 0) and, when max.standin.expiry gives a loaded ad's lifetime in ms, of
// the ad that replaced an expired one.
package com.applovin.mediation.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.StandInUnits;
import com.applovin.impl.sdk.m;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.TaskRunnable;
import unnamed.WebViewRunnable;

public final class MaxUnityAdManager implements MaxRewardedAdListener, MaxAdExpirationListener {
    private static final int DISPLAY_FAILED = -4205;

    /** The SDK's event component: what it was told of each load. */
    private final m sdkEvents = new m();
    /** The SDK's event service: the events that the game tracked. */
    public final EventServiceImpl eventService = new EventServiceImpl();
    private final AppLovinAdServiceImpl adService = new AppLovinAdServiceImpl();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WebView> banners = new ConcurrentHashMap<>();
    /** The loaded interstitial or rewarded ad of each ad unit, until it is shown. */
    private final Map<String, MaxAd> ready = new ConcurrentHashMap<>();

    /** Starts the SDK; the game's listener hears its configuration (the device's country). */
    public void initializeSdk(Listener listener) {
        AppLovinSdkConfiguration configuration = () -> Locale.getDefault().getCountry();
        main.post(new DispatchTask(15, this, listener, configuration));
    }

    public void loadInterstitial(String adUnitId) {
        loadFullscreen(adUnitId, "OnInterstitialLoadedEvent", null);
    }

    public void loadRewardedAd(String adUnitId) {
        loadFullscreen(adUnitId, "OnRewardedAdLoadedEvent", null);
    }

    public void showInterstitial(String adUnitId) {
        show(adUnitId, "OnInterstitialDisplayedEvent");
    }

    /** Shows the rewarded ad; once it is shown, the SDK grants the ad unit's reward. */
    public void showRewardedAd(String adUnitId) {
        MaxAd ad = show(adUnitId, "OnRewardedAdDisplayedEvent");
        if (ad != null) {
            main.post(new DispatchRunnable(true, this, ad, reward(adUnitId), 7));
        }
    }

    /** Tracks an event of the game, its parameters given as a JSON object, with the SDK's event service. */
    public void trackEvent(String name, String parameters) {
        Map<String, String> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(parameters);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Event parameters are no JSON object: " + parameters, e);
        }
        main.post(new DispatchRunnable(eventService, name, values, false, 0));
    }

    /** Loads a banner and shows it over the game at the top or bottom ("top_center", "bottom_center"). */
    public void createBanner(String adUnitId, String position) {
        adService.loadNextAdForZoneId(adUnitId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Activity activity = UnityPlayer.currentActivity;
                WebView banner = new WebView(activity);
                banner.loadData("<html><body>Ad " + adUnitId + "</body></html>", "text/html", "UTF-8");
                activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, position.startsWith("top") ? Gravity.TOP : Gravity.BOTTOM));
                banners.put(adUnitId, banner);
                forward("OnBannerAdLoadedEvent", "\nadUnitId=" + adUnitId);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                main.post(new TaskRunnable(sdkEvents, "ad_load_failed", errorCode, adUnitId));
                main.post(new TaskRunnable(MaxUnityAdManager.this, MaxAdFormat.BANNER, adUnitId, errorCode));
            }
        });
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

    /** Loads an interstitial or rewarded ad, or its replacement once the expired ad's lifetime is over. */
    private void loadFullscreen(String adUnitId, String loadedEvent, MaxAd expired) {
        adService.loadNextAdForZoneId(adUnitId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                MaxAd ad = (MaxAd) received;
                ready.put(adUnitId, ad);
                if (expired == null) {
                    forward(loadedEvent, "\nadUnitId=" + adUnitId);
                } else {
                    main.post(new DispatchRunnable(true, MaxUnityAdManager.this, expired, ad, 6));
                }
                long lifetime = Long.getLong("max.standin.expiry", 0L);
                if (lifetime > 0) {
                    main.postDelayed(() -> {
                        if (ready.get(adUnitId) == ad) {
                            loadFullscreen(adUnitId, loadedEvent, ad);
                        }
                    }, lifetime);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                ready.remove(adUnitId, expired);
                main.post(new TaskRunnable(sdkEvents, "ad_load_failed", errorCode, adUnitId));
                // The ad service fails a load only for want of an ad.
                main.post(new DispatchRunnable(true, MaxUnityAdManager.this, adUnitId, new AppLovinError(errorCode, "No Fill"), 11));
            }
        });
    }

    /** Shows the ad unit's loaded ad, or fails to; the ad that was shown, else null (also when none was loaded). */
    private MaxAd show(String adUnitId, String displayedEvent) {
        MaxAd ad = ready.remove(adUnitId);
        if (ad == null) {
            return null;
        }
        if (StandInUnits.lists("max.standin.showfail", adUnitId)) {
            main.post(new DispatchRunnable(true, this, ad, new AppLovinError(DISPLAY_FAILED, "Ad display failed"), 9));
            return null;
        }
        forward(displayedEvent, "\nadUnitId=" + adUnitId);
        return ad;
    }

    private static MaxReward reward(String adUnitId) {
        for (String entry : System.getProperty("max.standin.rewards", "").split(",")) {
            String[] unitAndReward = entry.split("=", 2);
            if (unitAndReward[0].equals(adUnitId) && unitAndReward.length == 2) {
                String[] labelAndAmount = unitAndReward[1].split(":", 2);
                return new Reward(labelAndAmount[0], Integer.parseInt(labelAndAmount[1]));
            }
        }
        return new Reward("", 0);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        main.post(new DispatchTask(17, this, adUnitId, error));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        main.post(new DispatchTask(20, this, ad, error));
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        main.post(new DispatchTask(16, this, ad, reward));
    }

    @Override
    public void onExpiredAdReloaded(MaxAd expiredAd, MaxAd newAd) {
        main.post(new DispatchTask(19, this, expiredAd, newAd));
    }

    private static final class Reward implements MaxReward {
        private final String label;
        private final int amount;

        Reward(String label, int amount) {
            this.label = label;
            this.amount = amount;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public int getAmount() {
            return amount;
        }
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
        forward("OnRewardedAdReceivedRewardEvent", "\nadUnitId=" + ad.getAdUnitId() + "\nrewardLabel=" + reward.getLabel() + "\nrewardAmount=" + reward.getAmount());
    }

    /** An expired ad was replaced by a new one. */
    public static void f(MaxUnityAdManager manager, MaxAd expiredAd, MaxAd newAd) {
        forward("OnExpiredAdReloadedEvent", "\nadUnitId=" + newAd.getAdUnitId());
    }

    /** A loaded ad failed to show. */
    public static void G(MaxUnityAdManager manager, MaxAd ad, MaxError error) {
        forward("OnAdDisplayFailedEvent", "\nadUnitId=" + ad.getAdUnitId() + error(error));
    }

    /** The SDK finished starting. */
    public static void g(MaxUnityAdManager manager, Listener listener, AppLovinSdkConfiguration configuration) {
        listener.onSdkInitializationComplete(configuration);
    }
}
