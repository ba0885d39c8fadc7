package io.bidmachine;

import io.bidmachine.core.MainHandler;

/**
 * Tells its listener when the given time has passed since start; stop cancels it.
 */
public final class ExpirationHandler implements Runnable {
    public interface Listener {
        void onExpired();
    }

    private final long expirationMs;
    private final Listener listener;

    public ExpirationHandler(long expirationMs, Listener listener) {
        this.expirationMs = expirationMs;
        this.listener = listener;
    }

    /** Starts the countdown; an expiration time of 0 or less never expires. */
    public void start() {
        stop();
        if (expirationMs > 0) {
            MainHandler.handler.postDelayed(this, expirationMs);
        }
    }

    public void stop() {
        MainHandler.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        listener.onExpired();
    }
}
