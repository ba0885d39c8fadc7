package unnamed;

/** Thrown when the event store's lock is held elsewhere. */
public final class GuardLockException extends Exception {
}
