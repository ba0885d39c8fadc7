package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The flow jobs: collecting a data source into a reference, or draining it. */
public class FlowJobsTest {

    @Test
    public void kindZeroKeepsTheLatestValueOtherKindsOnlyDrain() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        DataSource source = () -> {
            reads.incrementAndGet();
            return FlowKt.flowOf("first", "second", "latest");
        };
        AtomicReference<Object> reference = new AtomicReference<>();
        DataObserverHolder holder = new DataObserverHolder(source, reference);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new DataObserverJob(0, holder).invoke(cont));
        assertEquals("latest", reference.get());

        reference.set(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new DataObserverJob(1, holder).invoke(cont));
        assertNull(reference.get());
        assertEquals(2, reads.get());
    }
}
