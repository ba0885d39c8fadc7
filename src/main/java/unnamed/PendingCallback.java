package unnamed;

/** A callback that a ContextHolder keeps until it is run. */
public interface PendingCallback {
}
