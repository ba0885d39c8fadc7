/*
 * Reads the result once and makes exactly one callback call, either onSuccess or onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Passes a finished result's value, or its failure, to the callback. */
public final class FutureCallbackRunner implements Runnable {
    private final PendingResult result;
    private final ResultCallback callback;

    public FutureCallbackRunner(PendingResult result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = result.get();
        } catch (ExecutionException e) {
            // Unwrapping to the cause hands the callback the original failure rather than the
            // ExecutionException wrapper.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess is not reported again
        // through onFailure.
        callback.onSuccess(value);
    }
}
