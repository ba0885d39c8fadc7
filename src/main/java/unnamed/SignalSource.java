package unnamed;

import java.util.concurrent.CompletableFuture;

/** A source of one signal of an ad request; the signal comes when the future completes. */
public interface SignalSource {

    CompletableFuture<Object> signal();
}
