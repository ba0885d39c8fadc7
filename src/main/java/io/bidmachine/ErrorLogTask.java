package io.bidmachine;

import io.bidmachine.core.CoreExecutor;
import io.bidmachine.utils.BidError;

/**
 * Logs that an event is reported with an error: kind 0 for its tracking URLs, kind 1 for the
 * analytics event.
 */
public final class ErrorLogTask implements Runnable {
    public final int action;
    public final BidError error;
    public final int kind;

    public ErrorLogTask(int action, BidError error, int kind) {
        this.action = action;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        CoreExecutor.log("BidMachineEvent", (kind == 0 ? "Track error urls: " : "Send error event: ") + action
            + " - " + error);
    }
}
