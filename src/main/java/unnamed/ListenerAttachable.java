package unnamed;

/** Holds one listener at a time. */
public interface ListenerAttachable {
    void attachListener(ListenerBase listener);
}
