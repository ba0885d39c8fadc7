// Stand-in for an ad SDK holder of a coroutine context (a_4) that its scopes run in.
package io.bidmachine.internal;

import kotlin.coroutines.CoroutineContext;

public final class z {
    public final CoroutineContext a_4;

    public z(CoroutineContext context) {
        this.a_4 = context;
    }
}
