/*
 * set and setException complete the future and return false if it is already done. Each listener
 * is handed to its executor on completion, or at once if already complete.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future that is set, failed or cancelled once. */
public abstract class AbstractAdFuture extends CompletableFuture<Object> implements AdFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
