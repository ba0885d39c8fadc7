package unnamed;

/** Touches of one input device in a segment: its source and tool type, and how many. */
public final class MotionDeviceStats {

    public final int source;
    public final int type;
    public int count;

    public MotionDeviceStats(MotionSample sample) {
        source = sample.source;
        type = sample.toolType;
    }
}
