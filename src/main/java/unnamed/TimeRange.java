package unnamed;

/** A segment's window: wall times, uptimes since start-up, and the wall time of start-up. */
public final class TimeRange {

    public final long start;
    public final long end;
    public final long startUptime;
    public final long endUptime;
    public final long offset;

    public TimeRange(long start, long end, long startUptime, long endUptime, long offset) {
        this.start = start;
        this.end = end;
        this.startUptime = startUptime;
        this.endUptime = endUptime;
        this.offset = offset;
    }
}
