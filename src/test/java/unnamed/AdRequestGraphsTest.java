package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzat;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestGraphsTest {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopExecutor() {
        executor.shutdownNow();
    }

    @Test
    public void rewardedGraphGivesItsMediatorConfigAndClock() {
        ComponentConfig config = new ComponentConfig(new HashMap<>());
        ComponentClock clock = new ComponentClock();
        EnvironmentComponent environment = new EnvironmentComponent(context, executor, Collections.emptyList());
        AppComponent graph = new AppComponent(environment, null, new ScopeModule(clock), new ContextModule(config), null, null, null);

        RenderController renderer = graph.getRenderer();
        assertSame(renderer, graph.getRenderer());
        assertEquals(11, renderer.parts.size());
        assertSame(config, graph.getConfig());
        assertSame(clock, graph.getClock());
    }

    @Test
    public void rewardedLoadTakesTheMediatorOfItsGraph() {
        RewardedAd[] loaded = new RewardedAd[1];
        RewardedAd.load(context, "rewarded-unit", new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded[0] = ad;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        RenderController mediator = (RenderController) loaded[0].mediator;
        assertEquals(11, mediator.parts.size());
    }

    @Test
    public void appOpenGraphGivesItsMediatorContextInfoAndSettings() {
        ContextInfo info = new ContextInfo(context.getPackageName());
        Settings settings = new Settings(new HashMap<>());
        AppComponent2 parent = new AppComponent2(context, executor, Collections.emptyList());
        AppServiceGraph graph = new AppServiceGraph(parent, null, new AppScope(settings), new AppContext(info), null, null, null);

        RenderController mediator = graph.getConfigProvider();
        assertSame(mediator, graph.getConfigProvider());
        assertEquals(11, mediator.parts.size());
        assertSame(info, graph.getAppContext());
        assertSame(settings, graph.getSettings());
    }

    @Test
    public void signalGraphGivesItsRendererAndGenerator() {
        AppComponent2 parent = new AppComponent2(context, executor, Collections.emptyList());
        Map<String, Object> request = Map.of("format", "rewarded");
        SignalGenerationComponent graph = new SignalGenerationComponent(parent, new zzat(request), null);

        SignalRenderer renderer = graph.zza();
        assertSame(renderer, graph.zza());
        assertEquals(4, renderer.parts.size());
        assertTrue(graph.zzb() instanceof SignalGenerator);
    }

    @Test
    public void timedSignalAnswersWithTheSignalTheDefaultOrItsTimeout() throws Exception {
        InstanceSource none = InstanceSource.of(new DefaultSignalSource());
        InstanceSource executors = InstanceSource.of(executor);
        SchedulerFactory signal10 = new SchedulerFactory(new Code10SourceProvider(InstanceSource.of("device-10")), none, InstanceSource.of(List.of()), executors, 0);
        assertEquals("device-10", ((SignalSource) signal10.get()).signal().get());
        SchedulerFactory off10 = new SchedulerFactory(new Code10SourceProvider(InstanceSource.of("device-10")), none, InstanceSource.of(List.of("10")), executors, 0);
        assertEquals(null, ((SignalSource) off10.get()).signal().get());

        zzba.zzc().values.put(Flags.SOURCE_13_TIMEOUT.name, 50);
        Provider slow = () -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return "late";
        };
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        try {
            SchedulerFactory signal13 = new SchedulerFactory(new Code13SourceProvider(slow, worker), none, InstanceSource.of(List.of()), executors, 2);
            ExecutionException failure = assertThrows(ExecutionException.class, () -> ((SignalSource) signal13.get()).signal().get());
            assertTrue(failure.getCause() instanceof TimeoutException);
        } finally {
            zzba.zzc().values.clear();
            worker.shutdownNow();
        }
    }

    /** An executor handed in as a graph binding, as the ad SDK hands its executors to the factory. */
    static final class BoundExecutor extends ThreadPoolExecutor implements ValueSource {
        BoundExecutor() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public Object get() {
            return this;
        }
    }

    @Test
    public void utilityServiceFactoryBuildsTheUserAgentService() {
        Object settings = Map.of("ua", true);
        ConfigSource config = new ConfigSource() {
            @Override
            public Object current() {
                return settings;
            }

            @Override
            public Object get() {
                return this;
            }
        };
        BoundExecutor pool = new BoundExecutor();
        try {
            UserAgentService service = (UserAgentService) new ServiceFactory(new ValueHolder(pool), new ValueHolder(config), 1).provide();
            assertSame(pool, service.executor);
            assertSame(settings, service.config);
            assertEquals("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")", service.userAgent);
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void scopedProviderMakesItsValueOnce() {
        Provider scoped = DoubleCheckProvider.of(new PairFactory(InstanceSource.of("a"), InstanceSource.of("b"), 3));
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(List.of("a", "b"), ((GraphNode) first).parts);
        Provider unscoped = new PairFactory(InstanceSource.of("a"), 3);
        assertNotSame(unscoped.get(), unscoped.get());
    }
}
