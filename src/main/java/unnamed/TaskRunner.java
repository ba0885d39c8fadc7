package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the task registered under a name.
 */
public final class TaskRunner {
    public final Map<String, Runnable> tasks = new ConcurrentHashMap<>();
    /** What the deferred tasks stored, in order. */
    public final java.util.List<Object> records = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Runs the task on the executor; the future gives its result or failure. */
    public static java.util.concurrent.Future submit(
            java.util.concurrent.Callable task, java.util.concurrent.Executor executor) {
        java.util.concurrent.FutureTask future = new java.util.concurrent.FutureTask(task);
        executor.execute(future);
        return future;
    }

    public void run(Runnable task) {
        task.run();
    }

    public void runTask(String name) {
        Runnable task = tasks.get(name);
        if (task != null) {
            task.run();
        }
    }
}
