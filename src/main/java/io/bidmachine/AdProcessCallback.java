package io.bidmachine;

/** The publisher ad's callback for its lifecycle. */
public interface AdProcessCallback {
    void processExpired();
}
