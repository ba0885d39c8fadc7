/*
 * Times one traced operation and reports it once. start records an uptime and recordError keeps an
 * error; the first finish then hands the error, maxAttempts - 1 and the elapsed time to the
 * listener. The started flag is set by finish, not start, and once it is set, each further call
 * only reports "Finished trace."
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TraceSession {
    public final TraceListener listener;
    public final int maxAttempts;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public long startTime = -1;
    public long endTime = -1;
    public Throwable error = null;

    public TraceSession(int i, TraceListener traceListener) {
        this.maxAttempts = i;
        this.listener = traceListener;
    }

    public final void start() {
        if (!this.started.get()) {
            this.startTime = SystemClock.uptimeMillis();
        } else {
            TraceChecks.report("Finished trace.");
        }
    }

    public final void recordError(Throwable th) {
        if (!this.started.get()) {
            this.error = th;
        } else {
            TraceChecks.report("Finished trace.");
        }
    }

    public final void finish() {
        // getAndSet lets only one finish through even with concurrent callers; e.g. a start at
        // 1000 ms and a finish at 1250 ms give 250.
        if (!this.started.getAndSet(true)) {
            this.endTime = SystemClock.uptimeMillis();
            int i = this.maxAttempts;
            // Without a start the duration is unknown: -1.
            long j = this.startTime != -1 ? this.endTime - this.startTime : -1L;
            this.listener.onTraceFinished(null, this.error, i - 1, j);
            return;
        }
        TraceChecks.report("Finished trace.");
    }
}
