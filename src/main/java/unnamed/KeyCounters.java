package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the keys that primitives were made for. */
public final class KeyCounters {
    public static final AtomicInteger counter = new AtomicInteger();

    private KeyCounters() {
    }
}
