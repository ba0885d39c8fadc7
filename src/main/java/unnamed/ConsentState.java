package unnamed;

/** Whether a consent information update is still pending. */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean pending = true;
}
