// Stand-in for a BidMachine media cache entry: the shared coroutine contexts it works with.
package io.bidmachine.util.cache;

import io.bidmachine.util.CoroutineScopes;

public class CacheEntry {
    public final CoroutineScopes coroutineScopes;

    public CacheEntry(CoroutineScopes coroutineScopes) {
        this.coroutineScopes = coroutineScopes;
    }
}
