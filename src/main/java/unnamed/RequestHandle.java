package unnamed;

import kotlinx.coroutines.Deferred;

/** A request under way, as a step of a suspended call holds it: its result comes through the deferred. */
public final class RequestHandle {

    public final Deferred<Object> deferred;

    public RequestHandle(Deferred<Object> deferred) {
        this.deferred = deferred;
    }
}
