package unnamed;

/** Called with the cause when a job is cancelled. */
public interface a40 {
    void a(Throwable cause);
}
