package io.bidmachine.host;

import static io.bidmachine.SdkInitWaterfallTest.unit;
import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.TargetingParams;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdCache;
import io.bidmachine.ads.networks.gam_dynamic.GamDynamicNetwork;
import io.bidmachine.internal.u0;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.utils.BidError;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlacementAdTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final AdProcessCallback listener = new AdProcessCallback() {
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
        System.clearProperty("gma.standin.pings");
        server.stop();
    }

    private PlacementAd load(String placement) throws InterruptedException {
        int before = heard.size();
        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, placement, listener);
        ad.load(null);
        waitFor(() -> heard.size() == before + 1);
        return ad;
    }

    private void initialize(Waterfall.Configuration.AdUnit... units) throws InterruptedException {
        server.publish("wf", "interstitial", units.length, units);
        BidMachineHost.initialize(context, server.getUrl());
        waitFor(() -> !NetworkRegistry.networks.isEmpty()
            && NetworkRegistry.networks.get(0).adUnitCache.countAds(AdsFormat.Interstitial) == units.length);
    }

    @Test
    public void theAuctionCarriesTheSignalsAndTheShownAdIsTrackedClickedAndLoadedAgain() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, " ABC ");
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Telia");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("gps");
        fix.setLatitude(59.5);
        fix.setAccuracy(12.7f);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        initialize(unit("best", 3.0));

        PlacementAd ad = new PlacementAd(AdsFormat.Interstitial, "p1", listener);
        Location target = new Location("user");
        target.setLongitude(-3.25);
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
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), heard);
        waitFor(() -> server.trackedUrls.size() == 1 && server.results.size() == 2);
        assertTrue(server.trackedUrls.get(0), server.trackedUrls.get(0).startsWith("/track/shown?d="));
    }

    @Test
    public void aFailedAuctionTakesTheLastAnswerLoadsFailWithoutAFreeAdOrAnAnswerAndDestroyFreesTheAd() throws Exception {
        initialize(unit("cheap", 1.0), unit("best", 3.0));
        AdCache cache = NetworkRegistry.networks.get(0).adUnitCache;
        List<PlacementAd> reserving = List.of(load("p1"), load("p2"));
        assertEquals(List.of("best", "cheap"), List.of(cache.ads.get(0).adUnit.getAdUnitId(),
            cache.ads.get(1).adUnit.getAdUnitId()));
        assertEquals(2, cache.countAdsInMap(AdsFormat.Interstitial));

        server.refuseAuction = true;
        load("p2");
        load("p2");

        assertEquals(List.of("loaded", "loaded", "load failed: No fill", "load failed: HTTP 503"), heard);
        // The stored answer's error URL fired for the load that it served.
        waitFor(() -> server.trackedUrls.size() == 1);
        assertEquals("/track/error?a=7&e=0", server.trackedUrls.get(0));

        server.refuseAuction = false;
        reserving.get(0).destroy();
        load("p3");
        assertEquals("loaded", heard.get(4));
        java.lang.ref.Reference.reachabilityFence(reserving);
    }

    @Test
    public void aReservedAdThatIsNotShownExpiresAndCanNoLongerBeShown() throws Exception {
        initialize(Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId("soon").setPrice(1)
            .setExpirationTime(60000).build());
        PlacementAd ad = load("p1");

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ad.show(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(List.of("loaded", "expired", "show failed: No loaded ad"), heard);
    }

    @Test
    public void aShownRewardedAdGrantsAndPaysItsUnitsValuesAndPingsItsImpression() throws Exception {
        List<String> pings = new CopyOnWriteArrayList<>();
        HttpServer pingServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pingServer.createContext("/", exchange -> {
            pings.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        pingServer.start();
        System.setProperty("gma.standin.units", "best=coins:5:40000:0.03");
        System.setProperty("gma.standin.pings", "http://127.0.0.1:" + pingServer.getAddress().getPort());
        server.publish("wf", "rewarded", 1, unit("best", 3.0));
        BidMachineHost.initialize(context, server.getUrl());
        waitFor(() -> server.results.size() == 1);
        PlacementAd ad = new PlacementAd(AdsFormat.Rewarded, "p1", listener);
        ad.load(null);
        waitFor(() -> heard.size() == 1);
        AbstractGamDynamicAd reserved = NetworkRegistry.networks.get(0).adUnitCache.ads.get(0);
        assertEquals("0.03", reserved.extras.get("gam_estimated_price"));
        assertEquals("{\"adUnitId\":\"best\",\"signals\":12}", reserved.priceInfo.label);

        ad.show(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> heard.size() == 3);

        assertEquals(List.of("loaded", "shown", "rewarded 5 coins"), heard);
        assertEquals(5, reserved.state);
        assertEquals("0.04", reserved.extras.get("gam_estimated_price"));
        waitFor(() -> server.results.size() == 2 && pings.size() == 1);
        assertEquals("/impression?adunit=best", pings.get(0));
        pingServer.stop(0);
    }
}
