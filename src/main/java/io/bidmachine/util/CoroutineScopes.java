/*
 * Holds coroutine contexts that are created lazily for the whole process. The single instance is
 * built in the static initializer. Each LazyValue runs its LazyScopeInit, with case 6 for default
 * or case 5 for I/O, only on its first getValue, so nothing is created before a getter is called.
 */
package io.bidmachine.util;

import io.bidmachine.rendering.internal.LazyScopeInit;

import kotlin.coroutines.CoroutineContext;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class CoroutineScopes {
    public static final CoroutineScopes instance;

    public final LazyValue defaultScope;
    public final LazyValue ioScope;

    public CoroutineScopes() {
        defaultScope = LazyFactory.create(new LazyScopeInit(this, 6));
        ioScope = LazyFactory.create(new LazyScopeInit(this, 5));
        LazyFactory.create(new LazyScopeInit(this, 4));
    }

    public final CoroutineContext getIoScope() {
        return (CoroutineContext) ioScope.getValue();
    }

    public final CoroutineContext getDefaultScope() {
        return (CoroutineContext) defaultScope.getValue();
    }

    static {
        instance = new CoroutineScopes();
    }
}
