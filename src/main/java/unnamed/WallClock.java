package unnamed;

/** The wall-clock time. */
public final class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
