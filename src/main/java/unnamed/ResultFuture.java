package unnamed;

import java.util.concurrent.CompletableFuture;

/** Completes with the waterfall's kept result, or with its error. */
public final class ResultFuture extends CompletableFuture<QueuedResult> {
    public void deliver(QueuedResult result) {
        complete(result);
    }

    public void fail(Throwable error) {
        completeExceptionally(error);
    }
}
