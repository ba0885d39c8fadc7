package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation, under the name that the cancellable contract extends. */
public interface ObjectContinuation extends Continuation<Object> {
}
