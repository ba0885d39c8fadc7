package app.internal;

/**
 * A request's body and its params.
 */
public final class TaskRequest {
    public final Object payload;
    public final Object params;

    public TaskRequest(Object payload, Object params) {
        this.payload = payload;
        this.params = params;
    }
}
