package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A result that is already complete, with a value or a failure; listeners run on their executor. */
public final class PendingResult {
    private final Object value;
    private final Throwable failure;

    public PendingResult(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public Object get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
