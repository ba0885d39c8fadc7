// Stand-in for the ad SDK's cache repository: the factory (a_4) of its cache.
package io.bidmachine.rendering.internal.repository;

import kotlin.jvm.functions.Function0;

public final class k {
    public final Function0<?> a_4;

    public k(Function0<?> cacheFactory) {
        this.a_4 = cacheFactory;
    }
}
