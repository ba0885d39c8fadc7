package unnamed;

/** Raises a state error with the given message. */
public final class StateErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
