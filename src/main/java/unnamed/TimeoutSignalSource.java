/*
 * Races the wrapped source's signal against a timer on the scheduled executor. Whichever finishes
 * first completes the returned future, and the later completion has no effect, since a
 * CompletableFuture completes only once.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A signal source with a time limit: it answers with the source's signal, or fails with a timeout. */
public final class TimeoutSignalSource implements SignalSource {

    public final SignalSource source;
    public final long timeoutMillis;
    public final ScheduledExecutorService executor;

    public TimeoutSignalSource(SignalSource source, long timeoutMillis, ScheduledExecutorService executor) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.executor = executor;
    }

    @Override
    public CompletableFuture<Object> signal() {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The timer is scheduled before the source is asked, so the limit counts from this call.
        // If the timer fires first, the result fails with TimeoutException.
        ScheduledFuture<?> timer = executor.schedule(
                () -> result.completeExceptionally(new TimeoutException("Signal timed out after " + timeoutMillis + " ms")),
                timeoutMillis, TimeUnit.MILLISECONDS);
        source.signal().whenComplete((signal, failure) -> {
            // Cancelling without interrupting stops a pending timer. If the timer has already
            // fired, the completion below is ignored.
            timer.cancel(false);
            if (failure != null) {
                result.completeExceptionally(failure);
            } else {
                result.complete(signal);
            }
        });
        return result;
    }
}
