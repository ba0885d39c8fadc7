package unnamed;

/** Showing a full-screen ad failed; the cause is the adapter's. */
public final class ShowException extends Exception {
    public ShowException(Throwable cause) {
        super(cause);
    }
}
