package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the task registered under a name.
 */
public final class TaskRunner {
    public final Map<String, Runnable> tasks = new ConcurrentHashMap<>();

    public void runTask(String name) {
        Runnable task = tasks.get(name);
        if (task != null) {
            task.run();
        }
    }
}
