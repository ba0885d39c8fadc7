package unnamed;

/** An initialization error: a message and the throwable that caused it. */
public final class InitError extends Exception {
    public InitError(String message, Throwable cause) {
        super(message, cause);
    }
}
