/*
 * Runs ad loads and shows as a game makes them, through the MAX manager, a LevelPlay interstitial
 * and UnityAds, with outcomes steered by system properties. Results are read from
 * UnityPlayer.sentMessages or from listener calls. The MAX cases idle the Robolectric main looper
 * so posted callbacks run before the assertions. They clear the static message list first, since
 * it outlives a single test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.mediation.unity.MaxUnityAdManager;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads and shows of the mediation networks as the game makes them, and what a failure or a reward sends back. */
@RunWith(RobolectricTestRunner.class)
public class MediationLoadTest {
    /**
     * System properties stay set across tests in one JVM, so each one a test may set is cleared
     * here to keep outcomes from leaking.
     */
    @After
    public void clearSettings() {
        System.clearProperty("max.standin.fail");
        System.clearProperty("max.standin.rewards");
        System.clearProperty("max.standin.showfail");
        System.clearProperty("max.standin.expiry");
        System.clearProperty("levelplay.standin.fail");
    }

    @Test
    public void aFailedMaxLoadReachesTheGame() {
        // The value * makes every MAX unit fail, so both the interstitial and the banner report a
        // load failure.
        System.setProperty("max.standin.fail", "*");
        UnityPlayer.sentMessages.clear();
        MaxUnityAdManager manager = new MaxUnityAdManager();
        manager.loadInterstitial("inter-1");
        manager.createBanner("banner-1", "top_center");
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's failure is expected before the interstitial's even though the interstitial
        // loaded first. The two also differ in fields: both carry code 204, but the banner adds
        // adFormat=BANNER with no message and the interstitial a No Fill message.
        assertEquals(Arrays.asList("MaxSdkCallbacks.ForwardEvent(name=OnAdLoadFailedEvent\nadUnitId=banner-1\nadFormat=BANNER\nerrorCode=204)",
                "MaxSdkCallbacks.ForwardEvent(name=OnAdLoadFailedEvent\nadUnitId=inter-1\nerrorCode=204\nerrorMessage=No Fill)"),
                UnityPlayer.sentMessages);
    }

    @Test
    public void maxShowsGrantTheUnitsRewardOrFailAndExpiredAdsAreReplaced() {
        // rw-1 grants 5 of label coins, inter-2 fails when shown, and loaded ads expire after
        // 1000.
        System.setProperty("max.standin.rewards", "rw-1=coins:5");
        System.setProperty("max.standin.showfail", "inter-2");
        System.setProperty("max.standin.expiry", "1000");
        UnityPlayer.sentMessages.clear();
        List<String> heard = new ArrayList<>();
        MaxUnityAdManager manager = new MaxUnityAdManager();
        manager.initializeSdk(configuration -> heard.add(configuration.getCountryCode()));
        manager.trackEvent("raid_won", "{\"level\":\"3\"}");
        manager.loadRewardedAd("rw-1");
        manager.loadInterstitial("inter-2");
        // Idling for one second moves the looper clock past the 1000 expiry, so both ads load,
        // expire and reload before any show; these are the four events listed first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.showRewardedAd("rw-1");
        manager.showInterstitial("inter-2");
        shadowOf(Looper.getMainLooper()).idle();
        String event = "MaxSdkCallbacks.ForwardEvent(name=";
        assertEquals(Arrays.asList(event + "OnRewardedAdLoadedEvent\nadUnitId=rw-1)", event + "OnInterstitialLoadedEvent\nadUnitId=inter-2)",
                event + "OnExpiredAdReloadedEvent\nadUnitId=rw-1)", event + "OnExpiredAdReloadedEvent\nadUnitId=inter-2)",
                event + "OnRewardedAdDisplayedEvent\nadUnitId=rw-1)",
                event + "OnRewardedAdReceivedRewardEvent\nadUnitId=rw-1\nrewardLabel=coins\nrewardAmount=5)",
                event + "OnAdDisplayFailedEvent\nadUnitId=inter-2\nerrorCode=-4205\nerrorMessage=Ad display failed)"),
                UnityPlayer.sentMessages);
        // The initializeSdk callback gets a configuration whose country code equals the default
        // locale's country.
        assertEquals(Arrays.asList(Locale.getDefault().getCountry()), heard);
        // The JSON string given to trackEvent is recorded parsed into a map, with false as the
        // third value.
        assertEquals(Arrays.asList("raid_won", Collections.singletonMap("level", "3"), false), Arrays.asList(manager.eventService.tracked.get(0)));
    }

    @Test
    public void aDestroyedMaxBannerIsClearedTakenAwayAndDestroyed() {
        // The banner is later found as the last child of this activity's content view, so the
        // activity is set up and placed in UnityPlayer.currentActivity first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        MaxUnityAdManager manager = new MaxUnityAdManager();
        manager.createBanner("banner-1", "bottom_center");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest child of the content view is taken as the banner just created.
        WebView banner = (WebView) content.getChildAt(content.getChildCount() - 1);
        manager.destroyBanner("banner-1");
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying loads about:blank, detaches the view and calls destroy, each checked through
        // Robolectric's WebView shadow.
        assertEquals("about:blank", shadowOf(banner).getLastLoadedUrl());
        assertNull(banner.getParent());
        assertTrue(shadowOf(banner).wasDestroyCalled());
    }

    @Test
    public void aLevelPlayNoFillGoesThroughTheAdaptersListenerToThePublisher() {
        // Only unit-1 is set to fail, so the one shared listener hears a failure and a load.
        System.setProperty("levelplay.standin.fail", "unit-1");
        List<String> heard = new ArrayList<>();
        LevelPlayInterstitialAdListener listener = new LevelPlayInterstitialAdListener() {
            @Override
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
                heard.add("loaded " + adInfo.getAdUnitId());
            }

            @Override
            public void onAdLoadFailed(LevelPlayAdError error) {
                heard.add("failed " + error.getAdUnitId() + " " + error.getErrorCode() + " " + error.getErrorMessage());
            }
        };
        LevelPlayInterstitialAd failing = new LevelPlayInterstitialAd("unit-1");
        failing.setListener(listener);
        failing.loadAd();
        LevelPlayInterstitialAd filled = new LevelPlayInterstitialAd("unit-2");
        filled.setListener(listener);
        filled.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // unit-1 fails with code 509 and message No fill, and unit-2 loads, in that order.
        assertEquals(Arrays.asList("failed unit-1 509 No fill", "loaded unit-2"), heard);
    }

    @Test
    public void unityAdsKeepsItsGameIdOrRefusesAnEmptyOne() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        IUnityAdsInitializationListener listener = new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                heard.add("complete");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                heard.add(error + " " + message);
            }
        };
        // A valid game id completes initialization; a blank one of a single space is refused with
        // INVALID_ARGUMENT.
        UnityAds.initialize(context, "5511", true, listener);
        UnityAds.initialize(context, " ", true, listener);
        assertEquals(Arrays.asList("complete", "INVALID_ARGUMENT Unity Ads game id is empty"), heard);
        // The stored id is still 5511 after the refused call, so the failed initialize left the
        // saved id unchanged.
        assertEquals("5511", context.getSharedPreferences("unityads-installinfo", Context.MODE_PRIVATE).getString("gameId", null));
    }
}
