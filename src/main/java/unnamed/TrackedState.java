package unnamed;

/** A state object whose changes a snapshot records. */
public interface TrackedState {
}
