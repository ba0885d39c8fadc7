package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ServiceGraphTest {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @After
    public void stopExecutor() {
        executor.shutdownNow();
    }

    @Test
    public void interstitialGraphGivesItsEntryPointSessionAndHandlers() {
        AppComponent2 parent = new AppComponent2(RuntimeEnvironment.getApplication(), executor, Collections.emptyList());
        RuntimeHost owner = () -> "owner";
        ServiceGraph graph = new ServiceGraph(parent, () -> "saved", () -> "module", owner, () -> "io", ValueHolder2.PLACEHOLDER,
            () -> "clock", () -> executor);

        GraphNode entryPoint = (GraphNode) graph.entryPointProvider.get();
        assertEquals("AssemblyProvider", entryPoint.factory);
        assertSame(entryPoint, graph.entryPointProvider.get());
        assertEquals("AdRequestFactory", ((GraphNode) graph.sessionProvider.get()).factory);
        assertEquals("[NullProviders#0]", graph.handlerList.get().toString());
    }

    @Test
    public void interstitialLoadTakesItsGraphsEntryPoint() {
        List<AdManagerInterstitialAd> loaded = new ArrayList<>();
        AdManagerInterstitialAd.load(RuntimeEnvironment.getApplication(), "inter-1", new AdLoadCallback<AdManagerInterstitialAd>() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                loaded.add(ad);
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AssemblyProvider", ((GraphNode) loaded.get(0).entryPoint).factory);
    }
}
