package io.bidmachine;

import io.bidmachine.rendering.internal.animation.b;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Hands an ad's rendering events to the listeners of each event type (g), through the animation
 * interceptor (c) that swallows animation events while an animation runs.
 */
public final class h1 {
    public final b c;
    public final Map<Object, List<Function1<Object[], ?>>> g = new ConcurrentHashMap<>();

    public h1(b interceptor) {
        this.c = interceptor;
    }

    /** Hands the event's arguments to each listener. */
    public static void a(h1 dispatcher, List<?> listeners, Object eventType, Object... args) {
        for (Object listener : listeners) {
            ((Function1<Object[], ?>) listener).invoke(args);
        }
    }
}
