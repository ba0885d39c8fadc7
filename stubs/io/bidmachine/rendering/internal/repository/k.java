// Stand-in for the ad SDK's cache repository: the factory (a_4) of its cache, and the scope (b) and
// tracker (c) that its loads report on.
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.internal.TrackerBase;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class k {
    public final Function0<?> a_4;
    public final CoroutineScope b;
    public final TrackerBase c;

    public k(Function0<?> cacheFactory) {
        this(cacheFactory, null, null);
    }

    public k(Function0<?> cacheFactory, CoroutineScope scope, TrackerBase tracker) {
        this.a_4 = cacheFactory;
        this.b = scope;
        this.c = tracker;
    }
}
