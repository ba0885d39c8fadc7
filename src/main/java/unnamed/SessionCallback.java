package unnamed;

/** Told when a session operation has completed. */
public interface SessionCallback {
    void invoke();
}
