// Stand-in for the ad SDK's rendering task base (io.bidmachine.rendering.utils.taskmanager): work
// that a task manager runs once and that can be cancelled.
package io.bidmachine.rendering.utils.taskmanager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RenderingTask implements Runnable {
    public final int kind;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public RenderingTask(int kind) {
        this.kind = kind;
    }

    public void cancel(boolean interrupt) {
        cancelled.set(true);
    }

    public abstract void doWork();

    @Override
    public void run() {
        if (!cancelled.get()) {
            doWork();
        }
    }
}
