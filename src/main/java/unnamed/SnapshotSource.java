package unnamed;

/** Produces the current data of a snapshot. */
public interface SnapshotSource {
    Object fetch();
}
