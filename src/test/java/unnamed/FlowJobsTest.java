/*
 * Runs coroutine jobs inside runBlocking on an empty context and checks what they leave behind.
 * DataObserverJob collects a DataSource flow into an AtomicReference. CounterSuspendLambda
 * increments or reads a shared counter, and DelayedNanoTimeLambda waits and then hands on a time
 * or its continuation. No Android classes are involved, so plain JUnit runs the tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The flow and coroutine jobs: collecting a data source, and the frame-delay lambda. */
public class FlowJobsTest {

    @Test
    public void kindZeroKeepsTheLatestValueOtherKindsOnlyDrain() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        // Counts how often the flow is requested, so the test can show that both kinds read the
        // source.
        DataSource source = () -> {
            reads.incrementAndGet();
            return FlowKt.flowOf("first", "second", "latest");
        };
        AtomicReference<Object> reference = new AtomicReference<>();
        DataObserverHolder holder = new DataObserverHolder(source, reference);

        // Kind 0 collects all three values and leaves the last one in the reference.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new DataObserverJob(0, holder).invoke(cont));
        assertEquals("latest", reference.get());

        reference.set(null);
        // Kind 1 reads the source a second time but stores nothing, so the reference stays null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new DataObserverJob(1, holder).invoke(cont));
        assertNull(reference.get());
        assertEquals(2, reads.get());
    }

    @Test
    public void versionCounterIncrementsAndReadsTheSharedCounter() throws Exception {
        // The lazy holder is built once and shared by all three lambdas. Kind 1 increments and
        // returns the new count, 1 then 2, and kind 0 only reads it, so it gets 2.
        CounterSource source = new CounterSource(kotlin.LazyKt.lazy(() -> new CounterHolder(4096L)));
        assertEquals(1, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CounterSuspendLambda(source, null, 1)));
        assertEquals(2, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CounterSuspendLambda(source, null, 1)));
        assertEquals(2, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CounterSuspendLambda(source, null, 0)));
    }

    @Test
    public void frameLambdaWaitsAFrameThenPassesTheTime() throws Exception {
        long start = System.nanoTime();
        long[] frameTime = new long[1];
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new DelayedNanoTimeLambda(0, time -> frameTime[0] = (Long) time, null));
        // At least 16 ms, about one frame at 60 Hz, must pass before kind 0 passes on a nanoTime
        // value.
        assertTrue(frameTime[0] - start >= 16_000_000L);

        Object[] handed = new Object[1];
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new DelayedNanoTimeLambda(1, cont -> { handed[0] = cont; return "done"; }, null));
        assertEquals("done", result);
        assertTrue(handed[0] instanceof DelayedNanoTimeLambda);
    }
}
