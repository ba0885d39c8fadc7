// Stand-in for the ad SDK's main-thread helper (io.bidmachine.core).
package io.bidmachine.core;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable task) {
        MainHandler.handler.post(task);
    }

    public static void execute(Runnable task) {
        post(task);
    }

    public static boolean isValidUrl(String url) {
        return CoreUtils.isValidUrl(url);
    }
}
