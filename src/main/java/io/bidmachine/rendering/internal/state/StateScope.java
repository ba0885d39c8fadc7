/*
 * A scope on the default dispatcher whose SupervisorJob keeps one child's failure from cancelling
 * its siblings or the scope.
 */
package io.bidmachine.rendering.internal.state;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The coroutine scope of an ad's rendering state.
 */
public final class StateScope implements CoroutineScope {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
