/*
 * Robolectric tests for TraceSession and TelemetryReporter. TraceSession reports through a
 * TraceListener once, on its first finish, passing the recorded error, an attempts count and a
 * duration. TelemetryReporter logs method invocations to TelemetryLogging.LOGGED. After a failed
 * send it logs nothing more until more than thirty minutes have passed on the clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.util.DefaultClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Telemetry and tracing: a trace reports once, with its error and duration. */
@RunWith(RobolectricTestRunner.class)
public class TraceSessionTest {

    private final List<Object[]> finished = new ArrayList<>();
    /**
     * Each entry holds error, attempts and duration, at indexes 0, 1 and 2.
     */
    private final TraceListener listener = (result, error, attempts, duration) -> finished.add(new Object[] {error, attempts, duration});

    @Test
    public void traceReportsOnceWithErrorAndDuration() {
        // Built with 3, yet the reported attempts value checked below is 2.
        TraceSession trace = new TraceSession(3, listener);
        trace.start();
        IllegalStateException failure = new IllegalStateException("x");
        trace.recordError(failure);
        trace.finish();
        // The second finish adds no report.
        trace.finish();
        // An error recorded after finish is not reported.
        trace.recordError(new RuntimeException());
        assertEquals(1, finished.size());
        assertSame(failure, finished.get(0)[0]);
        assertEquals(2, finished.get(0)[1]);
        // Because start was called, the duration is a measured, non-negative value.
        assertTrue((Long) finished.get(0)[2] >= 0);
    }

    @Test
    public void traceWithoutStartHasNoDuration() {
        new TraceSession(1, listener).finish();
        // Finishing without start reports -1 as the duration.
        assertEquals(-1L, finished.get(0)[2]);
    }

    @Test
    public void telemetryHoldsBackForHalfAnHourAfterAFailedSend() {
        TelemetryReporter reporter = new TelemetryReporter(RuntimeEnvironment.getApplication(), new MeasurementHost(DefaultClock.getInstance()));
        // LOGGED is static, so it is cleared to keep entries from other tests out.
        TelemetryLogging.LOGGED.clear();
        // The second argument, 12, becomes the latency of the logged invocation.
        reporter.logInvocation(0, 12, 5, 17);
        assertEquals(36301, TelemetryLogging.LOGGED.get(0).methodInvocations.get(0).methodKey);
        assertEquals(12, TelemetryLogging.LOGGED.get(0).methodInvocations.get(0).latencyMillis);

        // This property makes the send fail. The finally block clears it so later calls and tests
        // are not affected.
        System.setProperty("gms.telemetry.fail", "true");
        try {
            reporter.logInvocation(1, 0, 0, 0);
        } finally {
            System.clearProperty("gms.telemetry.fail");
        }
        // The task's failure listeners run on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly thirty minutes after the failure, logging is still held back, so LOGGED keeps
        // its single entry.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        reporter.logInvocation(2, 0, 0, 0);
        assertEquals(1, TelemetryLogging.LOGGED.size());
        // One millisecond past thirty minutes, logging resumes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        reporter.logInvocation(3, 0, 0, 0);
        // The first argument, 3, shows up as the result status code of the new entry.
        assertEquals(3, TelemetryLogging.LOGGED.get(1).methodInvocations.get(0).resultStatusCode);
    }
}
