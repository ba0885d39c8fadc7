package unnamed;

/** A failed user-session operation: its message and the failure that caused it. */
public class SessionError extends Exception {
    public SessionError(String message, Throwable cause) {
        super(message, cause);
    }
}
