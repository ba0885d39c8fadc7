package unnamed;

/** Key events of one input device in a segment: its source, and how many. */
public final class KeyDeviceStats {

    public final int type;
    public int count;

    public KeyDeviceStats(KeySample sample) {
        type = sample.source;
    }
}
