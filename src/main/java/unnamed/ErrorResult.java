package unnamed;

/** The failure outcome of a session operation, as posted to the event bus and handed to the callback. */
public final class ErrorResult {
    public final SessionError error;

    public ErrorResult(SessionError error) {
        this.error = error;
    }
}
