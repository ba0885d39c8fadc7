package app.internal;

/**
 * How a dispatched request is to be sent; the dispatcher hands it on with the request.
 */
public final class DispatchPolicy {
}
