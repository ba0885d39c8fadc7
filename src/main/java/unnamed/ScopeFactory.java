package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scopes (kotlinx.coroutines' CoroutineScope(context)). An instance is a graph binding
 * of one kind over a scope.
 */
public final class ScopeFactory extends GraphFactory {

    public final Object scope;

    public ScopeFactory(Object scope, int kind) {
        super(kind, scope);
        this.scope = scope;
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
