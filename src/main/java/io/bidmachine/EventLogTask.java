package io.bidmachine;

import io.bidmachine.core.CoreExecutor;

/**
 * Logs that the tracking URLs of an event are fired.
 */
public final class EventLogTask implements Runnable {
    public final TrackEventType eventType;
    public final int kind;

    public EventLogTask(TrackEventType eventType, int kind) {
        this.eventType = eventType;
        this.kind = kind;
    }

    @Override
    public void run() {
        CoreExecutor.log("BidMachineEvent", "Track urls: " + eventType);
    }
}
