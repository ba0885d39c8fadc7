package unnamed;

import java.util.concurrent.CompletableFuture;

/** A signal read at once, on the caller's thread, from its provider. */
public final class SimpleSignalSource implements SignalSource {

    public final Provider value;

    public SimpleSignalSource(Provider value) {
        this.value = value;
    }

    @Override
    public CompletableFuture<Object> signal() {
        return CompletableFuture.completedFuture(value.get());
    }
}
