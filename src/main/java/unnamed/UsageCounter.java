package unnamed;

/** How many allocations a key holds now. */
public final class UsageCounter {
    public int count;
}
