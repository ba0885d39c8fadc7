package unnamed;

/** Hands an event to one listener. */
public interface AdCallback {
    void dispatch(Object listener);
}
