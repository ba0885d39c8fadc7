package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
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
