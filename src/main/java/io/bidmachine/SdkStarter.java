package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects start-up tasks and runs them in order on the background pool when the SDK starts.
 */
public final class SdkStarter {
    public com.moloco.sdk.acm.services.d store;
    private final List<Runnable> tasks = new ArrayList<>();

    public synchronized void submit(Runnable task) {
        tasks.add(task);
    }

    public synchronized void start() {
        List<Runnable> queued = new ArrayList<>(tasks);
        tasks.clear();
        TaskPools.background().executor.execute(() -> {
            for (Runnable task : queued) {
                task.run();
            }
        });
    }
}
