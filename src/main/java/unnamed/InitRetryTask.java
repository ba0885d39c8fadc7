package unnamed;

import io.bidmachine.core.CoreExecutor;

/**
 * Logs when the failed init request is tried again.
 */
public final class InitRetryTask implements Runnable {
    public final long delayMs;

    public InitRetryTask(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        CoreExecutor.log("BidMachine", "Retry init request in " + delayMs + " ms");
    }
}
