package app.internal;

/**
 * Takes a request for sending, with its params, the policy to send it under and the time it was
 * made.
 */
public interface ActionDispatcher {
    void dispatch(Object payload, Object params, DispatchPolicy policy, long timestamp);
}
