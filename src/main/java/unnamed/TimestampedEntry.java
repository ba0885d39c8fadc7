package unnamed;

/** Three timestamps kept together on a bounded stack. */
public final class TimestampedEntry {
    public final long first;
    public final long second;
    public final long third;

    public TimestampedEntry(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
