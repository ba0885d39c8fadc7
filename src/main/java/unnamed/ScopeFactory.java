package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scopes (kotlinx.coroutines' CoroutineScope(context)). An instance is a graph binding
 * of one kind over a scope.
 */
public final class ScopeFactory {

    public final Object scope;
    public final int kind;

    public ScopeFactory(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
