package unnamed;

/** A count kept while a cache is cleaned. */
public final class CleanupCounter {
    public int a;

    public CleanupCounter(int start) {
        this.a = start;
    }
}
