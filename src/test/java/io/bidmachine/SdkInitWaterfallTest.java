/*
 * Tests SDK initialization through BidMachineHost.initialize against a local BidMachineServer. The
 * first test checks that the init answer's waterfall is loaded in price order into the GAM dynamic
 * ad cache, that the waterfall result is reported, and that the enabled init event is sent. The
 * second checks that a refused init is retried after a backoff and that a later success clears
 * that backoff. The file also provides waitFor and unit, which the other tests here share. setUp
 * empties the static network registries, and tearDown clears the system property that forces a
 * unit to fail, so no state leaks from one test into the next.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.bidmachine.ads.networks.gam_dynamic.AdCache;
import io.bidmachine.ads.networks.gam_dynamic.GamDynamicNetwork;
import io.bidmachine.host.BidMachineHost;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.utils.BidError;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkInitWaterfallTest {
    private BidMachineServer server;
    private Context context;

    /** Runs the main looper, moving its clock with real time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is measured in real time: 15 seconds, after which an AssertionError ends
        // the test.
        long deadline = System.currentTimeMillis() + 15000;
        // The condition is checked before each pass, so a condition that already holds returns at
        // once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Advancing the main looper's clock by 20 ms and then sleeping 20 ms lets delayed
            // main-thread tasks and real background threads both make progress.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Builds a waterfall ad unit from only an id and a price.
     */
    public static Waterfall.Configuration.AdUnit unit(String id, double price) {
        return Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId(id).setPrice(price).build();
    }

    @Before
    public void setUp() throws Exception {
        // Both registries are static and would otherwise keep networks from earlier tests.
        GamDynamicNetwork.sharedNetworks.clear();
        NetworkRegistry.networks.clear();
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("gma.standin.fail");
        server.stop();
    }

    @Test
    public void initPreloadsTheWaterfallIntoTheCacheAndReportsThePass() throws Exception {
        // The capacity of 2 matches the two cached units asserted below: the failing unit takes no
        // place, so best and cheap are cached.
        server.publish("wf-1", "interstitial", 2, unit("cheap", 1.0), unit("fails", 2.0), unit("best", 3.0));
        // The system property names the ad unit whose load is made to fail.
        System.setProperty("gma.standin.fail", "fails");
        server.enableEvents(TrackEventType.InitLoading.getActionValue());

        BidMachineHost.initialize(context, server.getUrl());
        // The init answer's event configuration enables the init event, which then goes out.
        waitFor(() -> server.results.size() == 1 && server.events.size() == 1);
        assertEquals(TrackEventType.InitLoading.getActionValue(), server.events.get(0).getAction());

        Waterfall.Result result = server.results.get(0);
        assertEquals("interstitial", result.getFormat().getValue());
        assertEquals(3, result.getAdUnitResultsList().size());
        // Results are ordered by descending price: best at 3.0, then fails at 2.0, then cheap at
        // 1.0.
        Waterfall.Result.AdUnit best = result.getAdUnitResultsList().get(0);
        assertEquals("best", best.getAdUnitId());
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, best.getStatus());
        Waterfall.Result.AdUnit failed = result.getAdUnitResultsList().get(1);
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_ERROR, failed.getStatus());
        assertEquals(BidError.NETWORK_LOAD_ERROR.code, failed.getError().getCode());
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_SUCCESS,
            result.getAdUnitResultsList().get(2).getStatus());
        assertEquals(2, result.getCachedAdUnitsList().size());

        AdCache cache = NetworkRegistry.networks.get(0).adUnitCache;
        assertEquals(2, cache.countAds(AdsFormat.Interstitial));
        // Reserving an ad returns the highest-priced cached unit.
        assertEquals("best", cache.reserveAd(new NetworkAdUnit("placement"), AdsFormat.Interstitial)
            .adUnit.getAdUnitId());
        // The whole flow needs only one init request.
        assertTrue(server.initRequests == 1);
    }

    @Test
    public void aFailedInitIsSentAgainAfterTheBackoffAndSuccessResetsIt() throws Exception {
        server.refuseInit = true;
        SdkInitializer initializer = BidMachineHost.initialize(context, server.getUrl());
        // The first refusal sets a retry delay of 2000 ms.
        waitFor(() -> initializer.retryDelay == 2000);

        server.refuseInit = false;
        // Advancing the main looper by the full 2000 ms lets the retry fire. Its success brings
        // the request count to 2 and resets the delay to 0.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> server.initRequests == 2 && initializer.retryDelay == 0);
    }
}
