package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that can be cancelled, so a resume checks isActive first (kotlinx.coroutines'
 * CancellableContinuation as its callers see it).
 */
public interface ResumableContinuation<T> extends Continuation<T> {

    boolean isActive();
}
