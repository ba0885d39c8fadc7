// Stand-in for the ad SDK's tagged task logger (io.bidmachine.utils); the same thing as Logger.
package io.bidmachine.utils;

public final class TaskExecutor extends Logger {
    public TaskExecutor(String tag) {
        super(tag);
    }
}
