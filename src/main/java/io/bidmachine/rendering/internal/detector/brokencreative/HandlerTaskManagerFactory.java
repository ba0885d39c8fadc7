/*
 * Supplies, as a no-argument function, a HandlerTaskManager whose tasks run on a freshly started
 * background thread; each invoke starts another thread, including calls made through the shared
 * INSTANCE.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.os.Handler;
import android.os.HandlerThread;

import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class HandlerTaskManagerFactory extends LambdaBase implements Function0 {
    public static final HandlerTaskManagerFactory INSTANCE = new HandlerTaskManagerFactory(0);

    public HandlerTaskManagerFactory(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        // the task manager runs on its own background thread
        HandlerThread handlerThread = new HandlerThread("BrokenCreativeDetectorTaskManager");
        // The thread must be started first: HandlerThread.getLooper returns null for a thread that
        // is not alive, and otherwise blocks until the looper is ready.
        handlerThread.start();
        return new HandlerTaskManager(new Handler(handlerThread.getLooper()));
    }
}
