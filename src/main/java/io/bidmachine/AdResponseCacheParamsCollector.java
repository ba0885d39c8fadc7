package io.bidmachine;

import kotlinx.coroutines.CoroutineDispatcher;

/** Collects the cache parameters of ad responses on the IO dispatcher. */
public final class AdResponseCacheParamsCollector {
    public final CoroutineDispatcher ioDispatcher;

    public AdResponseCacheParamsCollector(CoroutineDispatcher ioDispatcher) {
        this.ioDispatcher = ioDispatcher;
    }
}
