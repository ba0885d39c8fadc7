package unnamed;

/** Two longs, high half and low half; ZERO is the shared pair of zeros. */
public final class LongPair {
    public static final LongPair ZERO = new LongPair(0L, 0L);
    public final long hi;
    public final long lo;

    public LongPair(long hi, long lo) {
        this.hi = hi;
        this.lo = lo;
    }
}
