// Stand-in for the ad SDK's core executor and log (io.bidmachine.core): runs background work on a
// shared pool and writes tagged log lines. Lazy messages are built only while logging is on.
package io.bidmachine.core;

import android.util.Log;

import io.bidmachine.utils.Logger;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreExecutor {
    public static final ExecutorService pool = Executors.newCachedThreadPool();
    public static volatile boolean loggingEnabled;

    private CoreExecutor() {
    }

    public static void execute(Runnable task) {
        pool.execute(task);
    }

    public static void execute(Logger logger, LazyValue message) {
        log(logger, message);
    }

    public static void runWithLogger(Logger logger, LazyValue message) {
        log(logger, message);
    }

    public static void log(Logger logger, LazyValue message) {
        if (loggingEnabled) {
            log(logger.toString(), String.valueOf(message.get()));
        }
    }

    public static void log(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(Throwable error) {
        logThrowable(error);
    }

    public static void logThrowable(Throwable error) {
        Log.w("BidMachine", error);
    }
}
