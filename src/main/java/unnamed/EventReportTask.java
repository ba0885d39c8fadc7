package unnamed;

import io.bidmachine.core.CoreExecutor;

/**
 * Logs that an SDK event is sent for an action.
 */
public final class EventReportTask implements Runnable {
    public final int action;
    public final int kind;

    public EventReportTask(int action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        CoreExecutor.log("BidMachineEvent", "Send event: " + action);
    }
}
