package unnamed;

/** Raises an error with the given message. */
public final class IllegalStateErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
