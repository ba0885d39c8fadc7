package io.bidmachine.rendering.internal.repository;

import kotlin.coroutines.Continuation;

/**
 * A store of rendering data whose operations suspend; each takes its caller's continuation last
 * and may return CoroutineMarker.COROUTINE_SUSPENDED.
 */
public interface Repository {
    Object fetch(Object key, Continuation continuation);

    Object load(Object key, Object options, Continuation continuation);

    Object query(Object key, Object filter, Continuation continuation);

    Object remove(Object key, Object value, Continuation continuation);

    Object resolve(Object key, Object value, Object options, Continuation continuation);

    Object store(Object key, Object value, Continuation continuation);

    Object sync(Object key, Object value, Continuation continuation);

    Object update(Object key, Object value, Continuation continuation);
}
