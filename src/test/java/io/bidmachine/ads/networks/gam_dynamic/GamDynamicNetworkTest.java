package io.bidmachine.ads.networks.gam_dynamic;

import static io.bidmachine.SdkInitWaterfallTest.unit;
import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.iab.mraid.MraidController;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.utils.BidError;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DispatchTask2;

@RunWith(RobolectricTestRunner.class)
public class GamDynamicNetworkTest {
    private final List<String> publisher = new ArrayList<>();
    private BidMachineServer server;
    private Context context;

    /** The publisher's ad, as the unified ad callback that the event bridge reports to. */
    private final AdFormCallbackBase publisherAd = new AdFormCallbackBase(new AdProcessCallback() {
        public void processLoadSuccess() {
            publisher.add("loaded");
        }

        public void processLoadFail(BidError error) {
            publisher.add("load failed");
        }

        public void processShown() {
            publisher.add("shown");
        }

        public void processClicked() {
            publisher.add("clicked");
        }

        public void processShowFail(BidError error) {
            publisher.add("show failed");
        }

        public void processExpired() {
            publisher.add("expired");
        }

        public void processRewarded(String type, int amount) {
            publisher.add("rewarded " + amount + " " + type);
        }
    }) {
        public void loadContent(String content) {
        }

        public void notifyReady() {
        }
    };

    @Before
    public void setUp() throws Exception {
        GamDynamicNetwork.sharedNetworks.clear();
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("gma.standin.units");
        System.clearProperty("gma.standin.pings");
        server.stop();
    }

    private GamDynamicNetwork network(int version) {
        return new GamDynamicNetwork(context, new DolbyVisionCodec("gam_dynamic", 3), server.waterfallContext(),
            new VersionInfo(version));
    }

    @Test
    public void aFullCacheSkipsTheUnitsItBeatsAndAnUnconfiguredFormatDoesNotLoad() throws Exception {
        server.publish("wf", "rewarded", 1, unit("cheap", 1.0), unit("best", 3.0));
        GamDynamicNetwork network = network(22);
        assertFalse(network.loadFormat(AdsFormat.Banner, false));
        assertTrue(network.loadFormat(AdsFormat.Rewarded, false));
        waitFor(() -> server.results.size() == 1);

        List<Waterfall.Result.AdUnit> units = server.results.get(0).getAdUnitResultsList();
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, units.get(0).getStatus());
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, units.get(1).getStatus());
        assertEquals(1, network.adUnitCache.countAds(AdsFormat.Rewarded));
    }

    @Test
    public void aPassWithoutRefreshUrlIsRetriedWithAGrowingBackoff() throws Exception {
        Waterfall.Configuration configuration = Waterfall.Configuration.newBuilder().setId("wf").setFormat("interstitial")
            .addAllAdUnits(List.of(unit("only", 1.0))).build();
        GamDynamicNetwork network = new GamDynamicNetwork(context, new DolbyVisionCodec("gam_dynamic", 3),
            Waterfall.Context.newBuilder().addAllConfigurations(List.of(configuration)).build(), new VersionInfo(23));
        network.loadFormat(AdsFormat.Interstitial, false);
        WaterfallController controller = (WaterfallController) network.formatLoaders.get(AdsFormat.Interstitial);
        WaterfallLoader first = controller.loader;
        waitFor(() -> controller.attempts.get() == 2);

        assertNotSame(first, controller.loader);
        assertEquals(1, network.adUnitCache.countAds(AdsFormat.Interstitial));
    }

    @Test
    public void theCacheReservesItsBestFreeAdPerUnitAndReleasesReservations() {
        AdCache cache = new AdCache("gam_dynamic");
        VersionInfo factory = new VersionInfo(23);
        TaskScheduler scheduler = new TaskScheduler();
        AbstractGamDynamicAd low = factory.createAd(new DolbyVisionCodec("gam_dynamic", 3), scheduler, AdsFormat.Interstitial, unit("low", 1), null);
        AbstractGamDynamicAd high = factory.createAd(new DolbyVisionCodec("gam_dynamic", 3), scheduler, AdsFormat.Interstitial, unit("high", 2), null);
        cache.addAd(low);
        cache.addAd(high);
        NetworkAdUnit first = new NetworkAdUnit("first");
        NetworkAdUnit second = new NetworkAdUnit("second");

        assertSame(high, cache.reserveAd(first, AdsFormat.Interstitial));
        assertSame(low, cache.reserveAd(second, AdsFormat.Interstitial));
        assertNull(cache.reserveAd(new NetworkAdUnit("third"), AdsFormat.Interstitial));
        assertNull(cache.reserveAd(first, AdsFormat.Rewarded));
        assertSame(low, cache.getAdByUnit(second));

        cache.removeAdUnit(first);
        assertNull(cache.getAdByUnit(first));
        assertSame(high, cache.findAvailableAd(AdsFormat.Interstitial));
        cache.removeUnitsFor(low);
        assertNull(cache.getAdByUnit(second));
    }

    @Test
    public void showingARewardedAdGrantsAndPaysItsUnitsValuesPingsAndLoadsTheFormatAgain() throws Exception {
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
        GamDynamicNetwork network = network(21);
        network.loadFormat(AdsFormat.Rewarded, false);
        waitFor(() -> server.results.size() == 1);
        AbstractGamDynamicAd ad = network.adUnitCache.reserveAd(new NetworkAdUnit("p"), AdsFormat.Rewarded);
        assertEquals(3, ad.state);
        assertEquals("0.03", ad.extras.get("gam_estimated_price"));
        assertEquals("{\"adUnitId\":\"best\",\"signals\":12}", ad.priceInfo.label);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DispatchTask2(7, ad, activity, new AdEventBridgeWrapper(publisherAd, null)).run();

        assertEquals(List.of("shown", "rewarded 5 coins"), publisher);
        assertEquals(5, ad.state);
        assertEquals("0.04", ad.extras.get("gam_estimated_price"));
        assertEquals(0, network.adUnitCache.countAds(AdsFormat.Rewarded));
        waitFor(() -> server.results.size() == 2 && pings.size() == 1);
        assertEquals("/impression?adunit=best", pings.get(0));
        pingServer.stop(0);
    }

    @Test
    public void anUnshownAdExpiresThroughItsRendererAndLeavesTheCache() throws Exception {
        server.publish("wf", "interstitial", 1,
            Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId("soon").setPrice(1).setExpirationTime(60000).build());
        GamDynamicNetwork network = network(23);
        network.loadFormat(AdsFormat.Interstitial, false);
        waitFor(() -> network.adUnitCache.countAds(AdsFormat.Interstitial) == 1);
        AbstractGamDynamicAd ad = network.adUnitCache.findAvailableAd(AdsFormat.Interstitial);
        MraidController controller = new MraidController(new WebView(context));
        controller.callback = publisherAd;
        MraidAdPresenter presenter = new MraidAdPresenter(controller);
        ad.viewRef = new WeakReference<>(presenter);

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        java.lang.ref.Reference.reachabilityFence(presenter);

        assertEquals(6, ad.state);
        assertEquals(List.of("expired"), publisher);
        assertNull(ad.getRenderer());
        assertFalse(network.adUnitCache.ads.contains(ad));
    }
}
