/*
 * Exercises two graph building blocks directly. ServiceFactory gets ValueHolders for an executor
 * and a config source and, with selector 1, builds a UserAgentService from them.
 * DoubleCheckProvider wraps a PairFactory so that repeated get calls return one instance, while
 * the bare factory builds a new object on every call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Build;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Graph pieces that no Mobile Ads load reaches: the utility service factory and the scoped provider. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestGraphsTest {

    /** An executor handed in as a graph binding, as the ad SDK hands its executors to the factory. */
    static final class BoundExecutor extends ThreadPoolExecutor implements ValueSource {
        /**
         * One core thread and an unbounded queue; the test's finally block calls shutdownNow to
         * release the thread.
         */
        BoundExecutor() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public Object get() {
            // Returns itself so the ValueHolder yields the executor, which the test then finds in
            // the service by identity.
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
                // Returning itself lets the factory reach current(), whose map the service must
                // keep by identity.
                return this;
            }
        };
        BoundExecutor pool = new BoundExecutor();
        try {
            UserAgentService service = (UserAgentService) new ServiceFactory(new ValueHolder(pool), new ValueHolder(config), 1).provide();
            assertSame(pool, service.executor);
            assertSame(settings, service.config);
            // The expected user agent is built from the same Build fields instead of being
            // hard-coded, because it depends on the Robolectric device values.
            assertEquals("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")", service.userAgent);
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void scopedProviderMakesItsValueOnce() {
        // The three-argument factory takes two sources and selector 3; the built node keeps its
        // parts in source order, a then b.
        Provider scoped = DoubleCheckProvider.of(new PairFactory(InstanceSource.of("a"), InstanceSource.of("b"), 3));
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(List.of("a", "b"), ((GraphNode) first).parts);
        // The unscoped two-argument factory gives a distinct object on each get.
        Provider unscoped = new PairFactory(InstanceSource.of("a"), 3);
        assertNotSame(unscoped.get(), unscoped.get());
    }
}
