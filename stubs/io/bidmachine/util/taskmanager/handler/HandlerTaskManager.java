// Stand-in for the BidMachine SDK's handler task manager: runs each task on the given looper's
// thread.
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerTaskManager {
    public final Handler handler;

    public HandlerTaskManager(Looper looper) {
        this(new Handler(looper));
    }

    public HandlerTaskManager(Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
