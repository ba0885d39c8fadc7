package unnamed;

/** The store of transport events waiting for upload. */
public interface EventStore {
}
