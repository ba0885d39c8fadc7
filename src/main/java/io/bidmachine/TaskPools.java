/*
 * One process-wide pool over a cached thread pool, which starts threads on demand and reuses idle
 * ones.
 */
package io.bidmachine;

import io.bidmachine.utils.task.TaskPool;

import java.util.concurrent.Executors;

/**
 * The SDK's shared task pools.
 */
public final class TaskPools {
    private static final TaskPool BACKGROUND = new TaskPool(Executors.newCachedThreadPool());

    private TaskPools() {
    }

    public static TaskPool background() {
        return BACKGROUND;
    }
}
