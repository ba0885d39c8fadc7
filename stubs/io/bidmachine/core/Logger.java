// Stand-in for the ad SDK's core error log (io.bidmachine.core).
package io.bidmachine.core;

public final class Logger {
    private Logger() {
    }

    public static void log(Throwable error) {
        CoreExecutor.logThrowable(error);
    }
}
