// Stand-in for the Moloco ad SDK: its Unity plug-in's singletons.
package com.moloco.sdk.internal.unity_bridge;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MolocoUnityPlugin {

    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** The ads that the game holds, by ad unit. */
    public static ConcurrentHashMap<String, Object> createAdRegistry() {
        return new ConcurrentHashMap<>();
    }
}
