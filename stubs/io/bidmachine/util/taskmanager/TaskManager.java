// Stand-in for the ad SDK's task manager (io.bidmachine.util.taskmanager).
package io.bidmachine.util.taskmanager;

public interface TaskManager {
    void execute(Runnable task);

    void cancel(Runnable task, boolean interrupt);
}
