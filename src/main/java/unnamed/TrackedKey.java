package unnamed;

/** A key kept in the TrackedEntries set. */
public interface TrackedKey {
}
