/*
 * A single Robolectric run that walks the game's start end to end and prints what each part
 * delivered, with no assertions. start builds the launcher activity, forwards a deep link and a
 * push, then calls helpers in a fixed order: billing plug-ins, browser, tracking, Braze, the ad
 * server flows, MAX, consent and Moloco. Every helper shares the one activity and reads either the
 * static UnityPlayer.sentMessages or a local server's records. Asynchronous work is finished by
 * idling loopers, by a latch, or by polling with SdkInitWaterfallTest.waitFor. Each local server
 * is stopped or closed in the method that starts it.
 */
package com.lorlatro.animalkingdomraid;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dravario.googleexternallinks.GoogleExternalLinksPlugin;
import com.dravario.googleexternallinks.callbacks.BillingProgramCallback;
import com.dravario.googleexternallinks.callbacks.InitializeCallback;
import com.dravario.playstorecountrydetector.CountryCodeCallBack;
import com.dravario.playstorecountrydetector.PlayStoreCountryDetector;
import com.melravo.unity.browser.BrowserActivity;
import com.melravo.unity.browser.BrowserDialog;
import com.melravo.unity.browser.EngineWebView;
import com.melravo.unity.browser.listeners.CloseBrowserListener;
import com.melravo.unity.browser.listeners.JavaScriptExecutionListener;
import com.melravo.unity.browser.listeners.PageNavigationListener;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.milalor.mobile.sdk.Milalor;
import com.milalor.mobile.sdk.MilalorSettings;

import io.milalor.api.SegmentCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command. Starts the launcher activity, delivers a
 * new intent as a tapped link or push would, sets the game's custom SDID with Singular, has a push
 * message broadcast, and prints
 * what reached the game. Then starts the
 * tracking SDK as the game does, marks a segment, and prints what the local collector received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineWebView.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        // A MAIN/LAUNCHER intent matches a normal start from the home screen, so the printed
        // "unity" extra and orientation are the ones that start sets.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CustomMainActivity activity =
                Robolectric.buildActivity(CustomMainActivity.class, launch).setup().get();
        System.out.println("started " + activity.getLocalClassName()
                + ", unity arguments: " + activity.getIntent().getStringExtra("unity")
                + ", orientation: " + activity.getRequestedOrientation());

        // The intent carries both a deep-link URI and a push message id, so both new-intent paths
        // run from one call.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("akr://raid/start"))
                .putExtra("google.message_id", "start-1"));
        com.singular.unitybridge.SingularUnityBridge.setCustomSdid("akr-sdid-1");
        // A push arrives as Play services broadcasts it: the push intake binds to the forwarding
        // service (Robolectric binds only the services that a run names), which hands it to the game.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(activity, com.google.firebase.messaging.MessageForwardingService.class),
                Robolectric.buildService(com.google.firebase.messaging.MessageForwardingService.class).create().get()
                        .onBind(new Intent(unnamed.BindConnection.ACTION)));
        // Addressed to the app's own package so only its receivers get it. The binding registered
        // just above must already exist when the push intake binds.
        activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(activity.getPackageName()).putExtra("google.message_id", "push-2"));
        // Idling delivers the broadcast and runs the binding, so the messages and jobs printed
        // next are complete.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (String message : UnityPlayer.sentMessages) {
            System.out.println("to the game: " + message);
        }
        for (JobInfo job : activity.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            System.out.println("queued job " + job.getId() + " for " + job.getService().getClassName());
        }
        // Each helper below runs to completion before the next, and all reuse this activity.
        callBillingPlugins(activity);
        openBrowser(activity);
        startTracking(activity);

        // The user object is fetched while Braze is still disabled and is reused after enableSdk,
        // so both prints read the same userCache.
        com.braze.Braze braze = com.braze.Braze.getInstance(activity);
        com.braze.BrazeUser user = braze.getCurrentUser();
        // The start disabled Braze: a call reaches nothing until the game enables it through Braze's Unity plug-in.
        user.setLanguage("fr");
        System.out.println("braze disabled by the start, user fields after a setter: " + user.userCache.pending);
        // Enabled before the second round of setters, so their effect on the same pending fields
        // can be compared with the disabled round above.
        com.braze.Braze.enableSdk(activity);
        user.setLanguage("en");
        user.setHomeCity("Lyon");
        System.out.println("braze user fields: " + user.userCache.pending);
        // eventHandler.received shows what the logged custom event reached.
        braze.logCustomEvent("raid_started");
        System.out.println("braze trigger received: " + braze.eventHandler.received);

        // Two waterfalls are published before the host initializes, so its startup finds both:
        // "wf-1" for interstitials with units "cheap" at 1.0 and "best" at 3.0, and "wf-2" for
        // rewarded with one unit "reward" at 2.0.
        io.bidmachine.server.BidMachineServer ads = new io.bidmachine.server.BidMachineServer().start();
        ads.publish("wf-1", "interstitial", 2, io.bidmachine.SdkInitWaterfallTest.unit("cheap", 1.0),
                io.bidmachine.SdkInitWaterfallTest.unit("best", 3.0));
        ads.publish("wf-2", "rewarded", 1, io.bidmachine.SdkInitWaterfallTest.unit("reward", 2.0));
        // The rewarded unit's reward, paid value and estimated price, as the Mobile Ads stand-in gives them.
        System.setProperty("gma.standin.units", "reward=coins:50:25000:0.02");
        // Results reach the server asynchronously, so the run polls until it holds one result per
        // published waterfall rather than idling the looper.
        io.bidmachine.host.BidMachineHost.initialize(activity, ads.getUrl());
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> ads.results.size() == 2);
        for (io.bidmachine.protobuf.Waterfall.Result result : ads.results) {
            for (io.bidmachine.protobuf.Waterfall.Result.AdUnit unit : result.getAdUnitResultsList()) {
                System.out.println("ad waterfall: " + unit.getAdUnitId() + " " + unit.getStatus());
            }
        }
        // Both ad flows run while the server is still up; it is stopped only after both.
        showRewardedAd(activity, ads);
        showRenderedAd(activity, ads);
        ads.stop();
        loadMaxAds();
        startConsent(activity);
        startMoloco(activity);
    }

    /** The game's C# side opens the browser over its activity on a page served here, and runs a script. */
    private static void openBrowser(CustomMainActivity activity) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back to build the URL. A
        // backlog of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same page with status 200, so "/news.html" resolves though no such
        // file exists. The content length is sent from the byte count before the body is written.
        server.createContext("/", exchange -> {
            byte[] body = "<html><title>Raid news</title><body>News</body></html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set before attaching, so the listener is in place when the browser activity starts and
        // prints.
        BrowserActivity.setBrowserProxyListener(() -> System.out.println("browser: activity started"));
        BrowserActivity.attachToActivity(activity);
        // Idling lets the started browser activity run before its dialog is read on the next line.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowserDialog browser = BrowserActivity.getBrowserDialog();
        // The dialog is initialized before listeners are set and before it is shown.
        browser.initializeBrowserDialog();
        browser.setPageNavigationListener(new PageNavigationListener() {
            public boolean onPageNavigationStarted(String url) {
                System.out.println("browser: navigation started " + url);
                return true;
            }

            public void onPageNavigationSuccess(String url) {
                System.out.println("browser: page loaded " + url);
            }

            public void onPageNavigationFailed(String url, int errorCode, String description) {
                System.out.println("browser: page failed " + url + " " + errorCode + " " + description);
            }
        });
        browser.setCloseBrowserListener(new CloseBrowserListener() {
            public boolean onClosingBrowser() {
                return true;
            }

            public void onBrowserClosed() {
                System.out.println("browser: closed");
            }
        });
        browser.showBrowser();
        // Points at the server above through the port it was given.
        browser.openUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/news.html");
        // Lets the page load so the navigation listener prints before any script runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Counts 2, one per executeJavaScript call. Either listener outcome, success or error,
        // counts down once.
        CountDownLatch answered = new CountDownLatch(2);
        JavaScriptExecutionListener script = new JavaScriptExecutionListener() {
            public void onExecuted() {
                System.out.println("browser: script executed");
                answered.countDown();
            }

            public void onError(String error) {
                System.out.println("browser: script error " + error);
                answered.countDown();
            }
        };
        browser.executeJavaScript("var score = 40 + 2", script);
        browser.executeJavaScript("showRewards()", script);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Bounded to five seconds, so a script that never answers cannot hang the run; it
        // continues either way.
        answered.await(5, TimeUnit.SECONDS);
        // Closed and then idled so onBrowserClosed prints before the server stops.
        browser.closeBrowser();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    /** The game's C# side asks the billing plug-ins once, with its activity and its callbacks. */
    private static void callBillingPlugins(CustomMainActivity activity) {
        // No idle of its own; its answer arrives with the single idle below.
        new PlayStoreCountryDetector().getCountryCodeAsync(new CountryCodeCallBack() {
            public void onSuccess(String countryCode) {
                System.out.println("play store country: " + countryCode);
            }

            public void onFailed(String error) {
                System.out.println("play store country failed: " + error);
            }
        });
        GoogleExternalLinksPlugin.initialize(activity, new InitializeCallback() {
            public void onSuccess() {
                System.out.println("external links initialized");
                // Availability is asked from inside the success callback, because before the
                // connection is up the plug-in answers "BillingClient is not ready".
                GoogleExternalLinksPlugin.checkBillingProgramAvailable(new BillingProgramCallback() {
                    public void onSuccess(boolean available) {
                        System.out.println("external links program available: " + available);
                    }

                    public void onError(String error) {
                        System.out.println("external links program error: " + error);
                    }
                });
            }

            public void onError(String error) {
                System.out.println("external links error: " + error);
            }
        });
        // One idle delivers the country answer, the initialize answer, and the availability answer
        // queued from within it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Ends the plug-in's static connection so later steps run without it.
        GoogleExternalLinksPlugin.endConnection();
    }

    /** The game's C# side starts the tracking SDK and marks a segment; a local collector stands in for its server. */
    private static void startTracking(CustomMainActivity activity) throws Exception {
        // The collector is closed when the block ends, after its records are printed.
        try (SegmentCollector collector = SegmentCollector.start()) {
            // Set before initialize, so the SDK is given the collector's URL from the start.
            System.setProperty("milalor.collector.url", collector.url());
            Milalor.initialize(activity, MilalorSettings.create("akr-token", MilalorSettings.MilalorFlavor.PRODUCTION));
            Milalor.beginSegment("raid");
            Milalor.endSegment();
            // Two passes over every looper: work that one looper's task posts to another looper
            // already passed in the first pass still runs in the second.
            for (int pass = 0; pass < 2; pass++) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    shadowOf(looper).idle();
                }
            }
            // Each field read must exist; getString, getInt and getJSONObject throw JSONException
            // otherwise, and the method passes it on.
            for (JSONObject segment : collector.received) {
                JSONObject payload = segment.getJSONObject("payload");
                System.out.println("collector received segment " + segment.getString("seg_name")
                        + " #" + segment.getInt("seg_count") + " of session " + segment.getString("session_id")
                        + " (app " + payload.getString("app_token") + ", end type " + payload.getInt("end_type")
                        + ", " + payload.getJSONArray("motions").length() + " motions)");
            }
        }
    }

    /**
     * The game starts MAX through AppLovin's Unity bridge and loads two interstitials (the one that gets no fill is
     * reported back) and a rewarded ad, which it shows: the reward reaches the game.
     */
    private static void loadMaxAds() {
        // "max.standin.fail" names the unit that gets no fill, and "max.standin.rewards" gives the
        // reward for "raid-rewarded". Both are set before the manager starts and cleared at the
        // end.
        System.setProperty("max.standin.fail", "raid-inter-empty");
        // Earlier steps also appended to sentMessages, so only messages after this count are
        // printed.
        int before = UnityPlayer.sentMessages.size();
        System.setProperty("max.standin.rewards", "raid-rewarded=gems:20");
        com.applovin.mediation.unity.MaxUnityAdManager max = new com.applovin.mediation.unity.MaxUnityAdManager();
        max.initializeSdk(configuration -> System.out.println("max started, country: " + configuration.getCountryCode()));
        max.loadInterstitial("raid-inter");
        max.loadInterstitial("raid-inter-empty");
        max.loadRewardedAd("raid-rewarded");
        // Loads finish before the show is requested, so the rewarded ad is ready when shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        max.showRewardedAd("raid-rewarded");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Newlines are replaced so each message prints on one line.
        for (String message : UnityPlayer.sentMessages.subList(before, UnityPlayer.sentMessages.size())) {
            System.out.println("max to the game: " + message.replace('\n', ' '));
        }
        System.clearProperty("max.standin.fail");
        System.clearProperty("max.standin.rewards");
    }

    /**
     * The game shows a rewarded ad through the ad SDK: the placement's ad loads (its auction, then the
     * waterfall's cache) and is shown over the game; prints what the game heard (the reward among it)
     * and what the ad server tracked.
     */
    private static void showRewardedAd(CustomMainActivity activity, io.bidmachine.server.BidMachineServer ads)
            throws Exception {
        // A copy-on-write list lets callback threads append while waitFor reads it from the test
        // thread.
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The callback is a dynamic proxy over AdProcessCallback that records every call as its
        // method name plus its arguments, so any callback the ad gives is captured. It returns
        // null for all of them.
        io.bidmachine.host.PlacementAd ad = new io.bidmachine.host.PlacementAd(io.bidmachine.AdsFormat.Rewarded,
                "raid-reward", (io.bidmachine.AdProcessCallback) java.lang.reflect.Proxy.newProxyInstance(
                        StartRun.class.getClassLoader(), new Class<?>[]{io.bidmachine.AdProcessCallback.class},
                        (proxy, method, args) -> {
                            heard.add(method.getName() + (args == null ? "" : " " + java.util.Arrays.toString(args)));
                            return null;
                        }));
        ad.load(null);
        // The first callback is awaited before show, so show runs on an ad whose load has
        // answered.
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> heard.size() == 1);
        ad.show(activity);
        // After show, the run waits for two more callbacks (three in total) and for the server to
        // record at least one tracking URL.
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> heard.size() == 3 && !ads.trackedUrls.isEmpty());
        System.out.println("ad heard by the game: " + heard + ", tracked: " + ads.trackedUrls);
    }

    /** The game's C# side starts consent with its settings id and, once it is ready, shows the first layer and accepts all; a local consent server stands in for the backend. */
    private static void startConsent(CustomMainActivity activity) throws Exception {
        try (com.usercentrics.server.ConsentServer server = com.usercentrics.server.ConsentServer.start()) {
            // Set before the SDK starts, so every session the server opens sees this location.
            server.location = "FR,IDF";
            // The config gives the message, a sheet layout, one row of two buttons and four
            // services. The loop below clicks by the label "Accept all", so it must match this
            // text.
            server.publish("akr-consent", "{\"message\":\"We and our partners use cookies.\",\"layout\":\"SHEET\","
                    + "\"buttons\":[[{\"type\":\"ACCEPT_ALL\",\"label\":\"Accept all\"},{\"type\":\"SAVE_PARTIAL\",\"label\":\"Deny\"}]],"
                    + "\"services\":[\"diWdt4yLB\",\"GqhZxB-iiydzEk\",\"Jy6PlrM3\",\"ocv9HNX_g\"]}");
            // Set before initialize, so the consent client talks to the local server.
            System.setProperty(com.usercentrics.sdk.network.HttpConsentClient.SERVER_URL, server.url());
            // Registered before initialize so the result of accepting is not missed, and cleared
            // at the end so it prints nothing afterwards. It returns kotlin.Unit because the
            // listener is a Kotlin function type.
            unnamed.ConsentEvents.mediationResult.listeners.add(result -> {
                for (com.usercentrics.sdk.mediation.data.ConsentApplied applied : ((com.usercentrics.sdk.mediation.data.MediationResultPayload) result).applied) {
                    System.out.println("consent mediation: " + applied.name + " (" + applied.templateId + ") consent " + applied.consent + ", applied " + applied.mediated);
                }
                return kotlin.Unit.INSTANCE;
            });
            com.usercentrics.sdk.Usercentrics.initialize(activity, new com.usercentrics.sdk.UsercentricsOptions("akr-consent"));
            // On success the first layer is shown with a callback that prints the answer. On
            // failure the error's cause is printed.
            com.usercentrics.sdk.Usercentrics.isReady(consents -> {
                new com.usercentrics.sdk.UsercentricsBanner(activity).showFirstLayer(response -> {
                    System.out.println("consent banner answered for controller " + response.controllerId + " with " + response.consents.size() + " consents");
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            }, failure -> System.out.println("consent failed to start: " + failure.error.getCause()));
            // Depth-first walk with a stack from the container of the dialog held by
            // DialogSession.controller. Every Button labelled "Accept all" is clicked, and each
            // ViewGroup's children are pushed until no views remain.
            java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(unnamed.DialogSession.controller.dialog.layout.container));
            while (!views.isEmpty()) {
                android.view.View view = views.pop();
                if (view instanceof android.widget.Button && ((android.widget.Button) view).getText().toString().equals("Accept all")) {
                    view.performClick();
                }
                for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.push(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
            // Polls until the server has kept at least one consent, then prints sessions and
            // consents.
            io.bidmachine.SdkInitWaterfallTest.waitFor(() -> !server.consents.isEmpty());
            System.out.println("consent server sessions: " + server.sessions.size() + ", consents kept: " + server.consents);
            unnamed.ConsentEvents.mediationResult.listeners.clear();
        }
    }

    /**
     * Moloco starts as its mediation starts it, against its local server; the player leaves the game
     * and comes back (the run moves the process lifecycle, as Android does), and the server keeps the events.
     */
    private static void startMoloco(CustomMainActivity activity) throws Exception {
        // Both static URLs below point at this server and are set before initialize reads them.
        com.moloco.sdk.server.MolocoServer server = new com.moloco.sdk.server.MolocoServer().start();
        com.moloco.sdk.internal.services.init.InitService.initUrl = server.getUrl() + "/init";
        com.moloco.sdk.service_locator.EventsModule.eventsUrl = server.getUrl() + "/events";
        java.util.List<Boolean> told = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.moloco.sdk.publisher.Moloco.initialize(activity, "akr-moloco-key", new com.moloco.sdk.publisher.MediationInfo("MAX"),
                status -> told.add(status.initialized));
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> !told.isEmpty());
        System.out.println("moloco initialized: " + told.get(0) + ", the server was sent: " + server.initRequests.get(0));
        // The process lifecycle is cast to LifecycleRegistry so the run can move it as Android
        // would.
        androidx.lifecycle.LifecycleRegistry process =
                (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        // START then STOP is the player leaving; the run waits for the server to keep one event.
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> server.events.size() == 1);
        // Coming back to START is expected to add a second event, and the run waits for it before
        // printing all events.
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> server.events.size() == 2);
        for (String event : server.events) {
            System.out.println("moloco server kept event: " + event);
        }
        server.stop();
    }

    /** The ad server answers a placement with an HTML creative of its own, which the ad SDK renders over the game. */
    private static void showRenderedAd(CustomMainActivity activity, io.bidmachine.server.BidMachineServer ads) throws Exception {
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The creative is registered under the placement id before load, so the server answers
        // that placement with this HTML.
        ads.creatives.put("raid-banner", "<h1>Raid pack</h1>");
        io.bidmachine.host.PlacementAd ad = new io.bidmachine.host.PlacementAd(io.bidmachine.AdsFormat.Interstitial, "raid-banner",
                (io.bidmachine.AdProcessCallback) java.lang.reflect.Proxy.newProxyInstance(StartRun.class.getClassLoader(),
                        new Class<?>[]{io.bidmachine.AdProcessCallback.class}, (proxy, method, args) -> {
                            // Only method names are recorded here, unlike showRewardedAd, which
                            // also records arguments.
                            heard.add(method.getName());
                            return null;
                        }));
        ad.load(null);
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> heard.size() == 1);
        ad.show(activity);
        // One more callback after the load's answer marks the show.
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> heard.size() == 2);
        System.out.println("rendered ad heard by the game: " + heard);
        // Destroyed after the show so the ad releases its resources before the next step.
        ad.destroy();
    }
}
