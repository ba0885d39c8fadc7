package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation, under the name that the cancellable contract extends. */
public interface dj0 extends Continuation<Object> {
}
