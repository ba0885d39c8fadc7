/*
 * End-to-end tests of PlacementAd through BidMachineHost and a local BidMachineServer. They cover
 * auction signals, showing, clicks, tracking and reloading, failed auctions, destroying an ad
 * before its answer arrives, expiry, rewards, a bad VAST, and the rendering of HTML and VAST
 * creatives. The listener turns each callback into a line in heard, and tests wait for heard to
 * reach a given size before checking the exact sequence. The initialize, load and loadRendered
 * helpers publish and initialize first, then wait, so each load runs once the waterfall cache is
 * filled or the init answer is in.
 */
package io.bidmachine.host;

import static io.bidmachine.SdkInitWaterfallTest.unit;
import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.ResponseCache;
import io.bidmachine.TargetingParams;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdCache;
import io.bidmachine.ads.networks.gam_dynamic.GamDynamicNetwork;
import io.bidmachine.iab.mraid.MraidWebViewClient;
import io.bidmachine.internal.u0;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.rendering.internal.adform.html.b;
import io.bidmachine.rendering.internal.adform.vast.VastAdForm;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.model.DetectionResult;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.util.ProcessingResult;
import io.bidmachine.util.cache.MediaFileCacheManager;
import io.bidmachine.utils.BidError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.JobKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlacementAdTest {
    /**
     * A copy-on-write list, because callbacks add to it while waitFor reads it from the test
     * thread.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Each callback adds one line, and the failure lines include the error reason's description.
     */
    public final AdProcessCallback listener = new AdProcessCallback() {
        public void processLoadSuccess() {
            heard.add("loaded");
        }

        public void processLoadFail(BidError error) {
            heard.add("load failed: " + error.reason.description);
        }

        public void processShown() {
            heard.add("shown");
        }

        public void processClicked() {
            heard.add("clicked");
        }

        public void processShowFail(BidError error) {
            heard.add("show failed: " + error.reason.description);
        }

        public void processExpired() {
            heard.add("expired");
        }

        public void processRewarded(String type, int amount) {
            heard.add("rewarded " + amount + " " + type);
        }
    };
    private BidMachineServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        GamDynamicNetwork.sharedNetworks.clear();
        NetworkRegistry.networks.clear();
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("gma.standin.units");
        server.stop();
    }

    /**
     * Waits for exactly one new callback after the load, then returns the ad for later calls to
     * show or destroy.
     */
    private PlacementAd load(String placement) throws InterruptedException {
        int before = heard.size();
        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, placement, listener);
        ad.load(null);
        waitFor(() -> heard.size() == before + 1);
        return ad;
    }

    /**
     * Publishes one interstitial waterfall whose capacity equals the number of units, then waits
     * until the first network has cached every one of them.
     */
    private void initialize(Waterfall.Configuration.AdUnit... units) throws InterruptedException {
        server.publish("wf", "interstitial", units.length, units);
        BidMachineHost.initialize(context, server.getUrl());
        waitFor(() -> !NetworkRegistry.networks.isEmpty()
            && NetworkRegistry.networks.get(0).adUnitCache.countAds(AdsFormat.Interstitial) == units.length);
    }

    @Test
    public void theAuctionCarriesTheSignalsAndTheShownAdIsTrackedClickedAndLoadedAgain() throws Exception {
        // The ID is set with spaces and in upper case: device.ifv sends it unchanged, while the
        // value checked in signals is derived from the trimmed, lower-cased "abc".
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, " ABC ");
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Telia");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("gps");
        fix.setLatitude(59.5);
        fix.setAccuracy(12.7f);
        // The fix has an accuracy of 12.7, and both the signal and device.geo.accur expect 12, so
        // the fraction is dropped rather than rounded.
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        initialize(unit("best", 3.0));

        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, "p1", listener);
        Location target = new Location("user");
        target.setLongitude(-3.25);
        // The targeting city and longitude are expected under user.geo in the auction request.
        ad.load(new TargetingParams.Data("Oslo", null, target));
        waitFor(() -> heard.size() == 1);
        JSONObject request = server.auctionRequests.get(0);
        JSONObject signals = request.getJSONObject("signals");
        u0 masker = new u0();
        assertEquals(masker.a("abc"), signals.getString("ifv"));
        assertEquals(masker.a(Build.MODEL.trim().toLowerCase()), signals.getString("model"));
        assertEquals(masker.a("59.5"), signals.getString("deviceLat"));
        assertEquals(masker.a("12"), signals.getString("accuracy"));
        assertEquals(masker.a(Build.SOC_MODEL.toLowerCase()), signals.getString("cpuname"));
        // Only the length of lastbootupV2 is checked, and it must be 64 characters.
        assertEquals(64, signals.getString("lastbootupV2").length());
        // An unknown graphics chip leaves its fields unset.
        assertFalse(signals.has("gpuname"));
        JSONObject device = request.getJSONObject("device");
        assertEquals(context.getResources().getDisplayMetrics().densityDpi, device.getInt("ppi"));
        assertEquals(Build.HARDWARE, device.getString("hwv"));
        assertFalse(device.getString("ua").isEmpty());
        assertEquals(io.bidmachine.v.a(context), device.getString("ifa"));
        assertEquals("Telia", device.getString("carrier"));
        assertEquals(" ABC ", device.getString("ifv"));
        assertEquals(12, device.getJSONObject("geo").getInt("accur"));
        JSONObject userGeo = request.getJSONObject("user").getJSONObject("geo");
        assertEquals("Oslo", userGeo.getString("city"));
        assertEquals(-3.25, userGeo.getDouble("lon"), 0);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity);
        waitFor(() -> heard.size() == 2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad view is taken to be the last child added to the activity's content view, and
        // clicking it produces the "clicked" callback.
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), heard);
        // Showing the ad sends one tracked URL and a second waterfall result.
        waitFor(() -> server.trackedUrls.size() == 1 && server.results.size() == 2);
        assertTrue(server.trackedUrls.get(0), server.trackedUrls.get(0).startsWith("/track/shown?d="));
    }

    @Test
    public void aFailedAuctionTakesTheLastAnswerLoadsFailWithoutAFreeAdOrAnAnswerAndDestroyFreesTheAd() throws Exception {
        initialize(unit("cheap", 1.0), unit("best", 3.0));
        AdCache cache = NetworkRegistry.networks.get(0).adUnitCache;
        // p1 reserves best and p2 reserves cheap, so both cached ads are now taken.
        List<PlacementAd> reserving = List.of(load("p1"), load("p2"));
        assertEquals(List.of("best", "cheap"), List.of(cache.ads.get(0).adUnit.getAdUnitId(),
            cache.ads.get(1).adUnit.getAdUnitId()));
        assertEquals(2, cache.countAdsInMap(AdsFormat.Interstitial));

        // With the auction refused, the first load falls back to p2's stored answer and fails with
        // "No fill" because no free ad is left. The second load fails with the server's HTTP 503.
        server.refuseAuction = true;
        load("p2");
        load("p2");

        assertEquals(List.of("loaded", "loaded", "load failed: No fill", "load failed: HTTP 503"), heard);
        // The stored answer's error URL fired for the load that it served.
        waitFor(() -> server.trackedUrls.size() == 1);
        // The error URL expected from the stored answer is compared as an exact string.
        assertEquals("/track/error?a=7&e=0", server.trackedUrls.get(0));

        server.refuseAuction = false;
        // Destroying p1 releases best, so loading p3 succeeds.
        reserving.get(0).destroy();
        load("p3");
        assertEquals("loaded", heard.get(4));
        // Keeps both reserved ads strongly reachable until this point, so the only release before
        // p3 loads is the explicit destroy.
        java.lang.ref.Reference.reachabilityFence(reserving);
    }

    @Test
    public void anAdDestroyedBeforeItsAuctionAnswersHearsNoLoadAndLeavesTheAdFree() throws Exception {
        initialize(unit("best", 3.0));
        // The server holds back its auction answer until this future is completed.
        server.auctionHeld = new CompletableFuture<>();
        PlacementAd gone = new PlacementAd(AdsFormat.Interstitial, "gone", listener);
        gone.load(null);
        // The ad is destroyed before its auction answers, and the later answer produces no
        // callback for it.
        gone.destroy();
        server.auctionHeld.complete(null);
        // The SDK keeps the canceled auction's answer once it comes.
        waitFor(() -> ResponseCache.getInstance().find(new AdRequestParameters(AdsFormat.Interstitial, "gone")) != null);
        // p2 loads even though the single unit was requested for "gone", which shows that the
        // destroyed ad left it free; heard holds only p2's line.
        load("p2");
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void aReservedAdThatIsNotShownExpiresAndCanNoLongerBeShown() throws Exception {
        // The unit expires 60000 ms after it is loaded.
        initialize(Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId("soon").setPrice(1)
            .setExpirationTime(60000).build());
        PlacementAd ad = load("p1");

        // Advancing the main looper by 60 s reaches the expiry, so show then fails because no ad
        // is loaded.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(List.of("loaded", "expired", "show failed: No loaded ad"), heard);
    }

    @Test
    public void aShownRewardedAdGrantsAndPaysItsUnitsValues() throws Exception {
        // The system property configures unit best; the assertions below expect a reward of 5
        // coins and an estimated price of 0.03 before the show and 0.04 after it.
        System.setProperty("gma.standin.units", "best=coins:5:40000:0.03");
        server.publish("wf", "rewarded", 1, unit("best", 3.0));
        BidMachineHost.initialize(context, server.getUrl());
        waitFor(() -> server.results.size() == 1);
        PlacementAd ad = new PlacementAd(AdsFormat.Rewarded, "p1", listener);
        ad.load(null);
        waitFor(() -> heard.size() == 1);
        AbstractGamDynamicAd reserved = NetworkRegistry.networks.get(0).adUnitCache.ads.get(0);
        assertEquals("0.03", reserved.extras.get("gam_estimated_price"));
        // The price label is JSON that holds the unit id and a signals value of 12.
        assertEquals("{\"adUnitId\":\"best\",\"signals\":12}", reserved.priceInfo.label);

        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> heard.size() == 3);

        assertEquals(List.of("loaded", "shown", "rewarded 5 coins"), heard);
        assertEquals(5, reserved.state);
        assertEquals("0.04", reserved.extras.get("gam_estimated_price"));
    }

    @Test
    public void aVastAnswerWithoutAMediaFileFailsTheLoad() throws Exception {
        // The VAST served for p1 has no media file, so the load fails with the IOException text
        // shown in the expected line.
        server.creatives.put("p1", server.getUrl() + "/vast/none");
        BidMachineHost.initialize(context, server.getUrl());
        load("p1");
        assertEquals(List.of("load failed: Creative failed to load: java.io.IOException: Vast video url is empty"), heard);
    }

    /** Loads the ad through the SDK once its init answer is in, the auction answering the creative for its placement; the ad's rendering controller. */
    public static z loadRendered(BidMachineServer server, PlacementAd ad, String creative) throws InterruptedException {
        // The creative is registered by placement before init, so the auction for this placement
        // answers with it.
        server.creatives.put(ad.placementId, creative);
        io.bidmachine.SdkInitializer initializer = BidMachineHost.initialize(RuntimeEnvironment.getApplication(), server.getUrl());
        // Waits until the init answer has set an event configuration, so the load happens only
        // after init.
        waitFor(() -> initializer.eventTracker.getEventConfiguration() != null);
        ad.load(null);
        // Polls ad.loaded and then returns the controller kept in ad.rendered.
        waitFor(() -> ad.loaded);
        return ad.rendered;
    }

    /** Clicks the link in the rendered HTML creative (its MRAID open). */
    public static void click(z controller, String link) throws InterruptedException {
        b html = (b) controller.elements.values().iterator().next();
        waitFor(() -> html.t != null);
        WebView view = html.t.getWebView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mraid://open?url=" + Uri.encode(link));
    }

    /**
     * Collects the messages logged under the RenderingController tag in order, with the "Event: "
     * prefix removed.
     */
    private static List<String> stateLog() {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RenderingController")) {
            logged.add(item.msg.replace("Event: ", ""));
        }
        return logged;
    }

    @Test
    public void anAnswersHtmlCreativeIsRenderedShownCheckedClickedTrackedAndEnded() throws Exception {
        server.enableEvents(TrackEventType.AdUnitShown.getActionValue());
        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, "p1", listener);
        z controller = loadRendered(server, ad, "<p>ad</p>");
        // This detector calls an image broken when its top-left and bottom-right pixels are equal,
        // so a blank snapshot counts as broken, as asserted below.
        controller.phase.detectors.add(new DetectionAlgorithm("blank") {
            public Boolean detect(Bitmap image) {
                return image.getPixel(0, 0) == image.getPixel(image.getWidth() - 1, image.getHeight() - 1);
            }
        });
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> heard.size() == 2);
        b html = (b) controller.elements.get("p1");
        WebView webView = html.t.getWebView();
        assertEquals(0, ((MraidWebViewClient) shadowOf(webView).getWebViewClient()).kind);
        assertEquals(List.of(webView), html.r.views);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.endsWith("<p>ad</p>"));
        ViewGroup container = (ViewGroup) html.t.getParent();
        // A status-bar inset of 24 at the top has to become a top padding of 24 on the container.
        container.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(24, container.getPaddingTop());
        // Waits for the detection, the Appeared state and a colour background together, because
        // they arrive asynchronously.
        waitFor(() -> controller.detections.size() == 1 && stateLog().contains("Appeared")
            && container.getBackground() instanceof ColorDrawable);
        assertEquals(Boolean.TRUE, ((DetectionResult) controller.detections.get(0)).broken);
        assertEquals(Color.BLACK, ((ColorDrawable) container.getBackground()).getColor());

        click(controller, "https://adv.example/a");
        waitFor(() -> !controller.controller.openResults.isEmpty());
        // The open succeeds, and the activity that was started carries the clicked link as its
        // data.
        assertEquals(ProcessingResult.SUCCESS, controller.controller.openResults.get(0));
        assertEquals("https://adv.example/a", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ad.destroy();
        // The queued work from destroy has to run before the container removal and the job
        // cancellation can be checked.
        ShadowLooper.idleMainLooper();

        assertNull(container.getParent());
        assertFalse(JobKt.getJob(controller.state.getObserver().getCoroutineContext()).isActive());
        assertEquals(List.of("loaded", "shown", "clicked"), heard);
        // The complete sequence of state changes, from the start of loading to destruction.
        assertEquals(List.of("LoadingStarted", "Loaded", "Shown", "ViewabilityShow", "Appeared", "Clicked", "Destroyed"), stateLog());
        waitFor(() -> server.trackedUrls.size() == 1 && server.events.size() == 1);
        assertEquals(TrackEventType.AdUnitShown.getActionValue(), server.events.get(0).getAction());
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        // Once destroyed, the ad cannot be shown again.
        assertEquals("show failed: No loaded ad", heard.get(3));
        // A failure that the creative's MRAID view reports after the load reaches the controller.
        shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, io.bidmachine.iab.mraid.MraidWebViewClientTest.CRASH);
        assertEquals(List.of("WebViewClient - onRenderProcessGone"), controller.errors);
    }

    @Test
    public void anAnswersVastCreativeCachesItsMediaOnceTracksItsCompanionsTapsAndCountsTheShownPlayersView() throws Exception {
        File cache = new File(context.getCacheDir(), "bm_media_cache");
        File stale = new File(cache, "stale.mp4");
        cache.mkdirs();
        stale.createNewFile();
        // The stale file's modification time is set to 0 in the media cache directory, and the
        // test expects it to be deleted below.
        stale.setLastModified(0);
        String vast = server.publishMedia("clip.mp4", new byte[]{1, 2, 3});
        server.companions.put("clip.mp4", "<a href='https://adv.example/c'>offer</a>");
        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, "p1", listener);
        z controller = loadRendered(server, ad, vast);
        File cached = new File(cache, "clip.mp4");
        // The controller's only media file is the clip cached in bm_media_cache.
        assertEquals(List.of(Uri.fromFile(cached)), controller.mediaFiles);
        waitFor(() -> !stale.exists());
        VastAdForm form = (VastAdForm) controller.elements.get("p1");
        waitFor(() -> form.vastView != null);
        WebView banner = (WebView) form.vastView.banner;
        WebViewClient bannerClient = shadowOf(banner).getWebViewClient();
        // A load that is not preceded by a touch is not counted as a click; only the URL that
        // follows the touch down and up is recorded.
        bannerClient.shouldOverrideUrlLoading(banner, "https://adv.example/auto");
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        bannerClient.shouldOverrideUrlLoading(banner, "https://adv.example/c");
        assertEquals(List.of("https://adv.example/c"), form.vastView.clickedUrls);
        WebView bridgeView = form.measurer.bridge.getWebView();
        shadowOf(bridgeView).getWebViewClient().onRenderProcessGone(bridgeView, io.bidmachine.iab.mraid.MraidWebViewClientTest.CRASH);
        // When the bridge's render process is gone, its WebView is released.
        assertNull(form.measurer.bridge.getWebView());

        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        MediaFileCacheManager media = controller.media.cacheManager.getValue();
        // Showing the ad raises the cached file's view count to 1.
        waitFor(() -> media.getMetadataManager().getMetadata(cached).getViewCount() == 1);
        loadRendered(server, new PlacementAd(AdsFormat.Interstitial, "p2", listener), vast);
        // Loading the same VAST a second time is answered from the media cache, and that is the
        // first message logged under the MediaFileCacheManager tag.
        assertEquals("Return from cache: clip.mp4", ShadowLog.getLogsForTag("MediaFileCacheManager").get(0).msg);
    }
}
