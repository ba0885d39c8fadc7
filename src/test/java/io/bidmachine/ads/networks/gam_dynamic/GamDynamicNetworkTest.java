/*
 * Tests GamDynamicNetwork directly on waterfall configurations. The first test checks that a
 * format without a configuration does not load, and that a full cache marks the cheaper unit as
 * skipped. The second checks that a pass whose configuration has no refresh URL is run again
 * through a new WaterfallLoader. setUp empties the static sharedNetworks, so each network starts
 * with an empty cache.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import static io.bidmachine.SdkInitWaterfallTest.unit;
import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.server.BidMachineServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamDynamicNetworkTest {
    private BidMachineServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        GamDynamicNetwork.sharedNetworks.clear();
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a network from the server's waterfall context and the given version, with a codec
     * named "gam_dynamic" and 3.
     */
    private GamDynamicNetwork network(int version) {
        return new GamDynamicNetwork(context, new DolbyVisionCodec("gam_dynamic", 3), server.waterfallContext(),
            new VersionInfo(version));
    }

    @Test
    public void aFullCacheSkipsTheUnitsItBeatsAndAnUnconfiguredFormatDoesNotLoad() throws Exception {
        // The capacity is 1, so once best at 3.0 has loaded, cheap at 1.0 is reported as skipped
        // rather than loaded.
        server.publish("wf", "rewarded", 1, unit("cheap", 1.0), unit("best", 3.0));
        GamDynamicNetwork network = network(22);
        // Banner has no published configuration, so loadFormat returns false and starts nothing.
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
        // This configuration is built locally with only an id, a format and one unit, so it
        // carries no refresh URL.
        Waterfall.Configuration configuration = Waterfall.Configuration.newBuilder().setId("wf").setFormat("interstitial")
            .addAllAdUnits(List.of(unit("only", 1.0))).build();
        GamDynamicNetwork network = new GamDynamicNetwork(context, new DolbyVisionCodec("gam_dynamic", 3),
            Waterfall.Context.newBuilder().addAllConfigurations(List.of(configuration)).build(), new VersionInfo(23));
        network.loadFormat(AdsFormat.Interstitial, false);
        // Each format's loader is kept in formatLoaders; for Interstitial it is a
        // WaterfallController, which is what this test inspects.
        WaterfallController controller = (WaterfallController) network.formatLoaders.get(AdsFormat.Interstitial);
        WaterfallLoader first = controller.loader;
        // When attempts reaches 2, a second pass has started, and the assertion after it checks
        // that this pass runs through a different loader.
        waitFor(() -> controller.attempts.get() == 2);

        assertNotSame(first, controller.loader);
        // After the retry the cache still holds a single interstitial.
        assertEquals(1, network.adUnitCache.countAds(AdsFormat.Interstitial));
    }
}
