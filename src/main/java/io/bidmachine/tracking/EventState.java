package io.bidmachine.tracking;

/**
 * When an event started and finished, in epoch milliseconds.
 */
public final class EventState {
    public long startTimestamp = System.currentTimeMillis();
    public long endTimestamp;
}
