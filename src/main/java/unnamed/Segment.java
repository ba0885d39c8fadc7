package unnamed;

/** One segment of a segmented holder. */
public final class Segment {
}
