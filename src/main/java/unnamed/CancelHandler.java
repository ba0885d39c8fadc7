package unnamed;

/** Called with the cause when a job is cancelled. */
public interface CancelHandler {
    void a(Throwable cause);
}
