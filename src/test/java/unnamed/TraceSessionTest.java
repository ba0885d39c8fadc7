package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Telemetry and tracing: a trace reports once, with its error and duration. */
@RunWith(RobolectricTestRunner.class)
public class TraceSessionTest {

    private final List<Object[]> finished = new ArrayList<>();
    private final TraceListener listener = (result, error, attempts, duration) -> finished.add(new Object[] {error, attempts, duration});

    @Test
    public void traceReportsOnceWithErrorAndDuration() {
        TraceSession trace = new TraceSession(3, listener);
        trace.start();
        IllegalStateException failure = new IllegalStateException("x");
        trace.recordError(failure);
        trace.finish();
        trace.finish();
        trace.recordError(new RuntimeException());
        assertEquals(1, finished.size());
        assertSame(failure, finished.get(0)[0]);
        assertEquals(2, finished.get(0)[1]);
        assertTrue((Long) finished.get(0)[2] >= 0);
    }

    @Test
    public void traceWithoutStartHasNoDuration() {
        new TraceSession(1, listener).finish();
        assertEquals(-1L, finished.get(0)[2]);
    }
}
