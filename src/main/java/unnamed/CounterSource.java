package unnamed;

import kotlin.Lazy;

/** Coordinates a store's version between processes through a lazily mapped shared counter. */
public final class CounterSource {
    public final Lazy sharedCounter;

    public CounterSource(Lazy sharedCounter) {
        this.sharedCounter = sharedCounter;
    }
}
