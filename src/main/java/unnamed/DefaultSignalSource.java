package unnamed;

import java.util.concurrent.CompletableFuture;

/** The source that stands for a signal that is turned off: it answers at once, with no value. */
public final class DefaultSignalSource implements SignalSource {

    @Override
    public CompletableFuture<Object> signal() {
        return CompletableFuture.completedFuture(null);
    }
}
