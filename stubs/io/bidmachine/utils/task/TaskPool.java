// Stand-in for the ad SDK's task pool (io.bidmachine.utils.task): a named executor.
package io.bidmachine.utils.task;

import java.util.concurrent.ExecutorService;

public final class TaskPool {
    public final ExecutorService executor;

    public TaskPool(ExecutorService executor) {
        this.executor = executor;
    }
}
