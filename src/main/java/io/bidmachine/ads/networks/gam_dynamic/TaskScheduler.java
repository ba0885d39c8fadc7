/*
 * Wraps a fixed-size scheduled thread pool so that callers such as AbstractGamDynamicAd.execute
 * can run tasks after a millisecond delay without handling rejection themselves.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.core.CoreExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    public final ScheduledExecutorService executor;

    public TaskScheduler() {
        executor = Executors.newScheduledThreadPool(threadCount);
    }

    // Between 2 and 4 threads, depending on available processors
    public static final int threadCount = Math.max(
            2,
            Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)
    );

    /**
     * Returns false and logs when the executor rejects the task, for instance after shutdown;
     * otherwise returns true.
     */
    public final boolean schedule(Runnable runnable, long delay) {
        try {
            executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
            return true;
        } catch (Throwable error) {
            CoreExecutor.logError(error);
        }
        return false;
    }
}
