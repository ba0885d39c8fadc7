/*
 * Sends work to the main looper through one shared HandlerTaskManager. postCallback wraps the
 * callback and its argument into a task built with case 26, and does nothing when the callback is
 * null.
 */
package io.bidmachine.util;

import android.os.Looper;

import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import java.util.Objects;

public abstract class MainThread {

    public static final HandlerTaskManager mainHandler = new HandlerTaskManager(Objects.requireNonNull(Looper.getMainLooper()));

    public static final void post(Runnable runnable){
        mainHandler.execute(runnable);
    }

    public static void postCallback(Object args, Callback callback) {
        if (callback == null) {
            return;
        }

        post(new io.bidmachine.media3.common.util.n(26, callback, args));
    }
}
