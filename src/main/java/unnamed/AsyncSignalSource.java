/*
 * Produces the signal by running the provider's get on the given executor, returning a future that
 * the read completes or fails.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A signal read on an executor from its provider. */
public final class AsyncSignalSource implements SignalSource {

    public final Provider value;
    public final Executor executor;

    public AsyncSignalSource(Provider value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    @Override
    public CompletableFuture<Object> signal() {
        // Each call starts a fresh read, and nothing is cached between calls.
        return CompletableFuture.supplyAsync(value::get, executor);
    }
}
