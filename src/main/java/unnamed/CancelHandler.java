package unnamed;

/** Called with the cause when a job is cancelled. */
public interface CancelHandler {
    void invoke(Throwable cause);
}
