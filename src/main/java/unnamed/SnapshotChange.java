package unnamed;

/** A change of a saved game's metadata. */
public interface SnapshotChange {
}
