package unnamed;

/** Thrown when a bounded stack is full. */
public final class EntryLimitException extends Exception {
}
