package io.bidmachine;

import io.bidmachine.rendering.internal.animation.b;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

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

    /** Dispatches an event unless the interceptor swallows it (task 13 of MultiTaskCoroutine). */
    public void dispatch(io.bidmachine.rendering.model.z eventType, Object... args) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, args, eventType, null, 13);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Hands the event's arguments to each listener. */
    public static void a(h1 dispatcher, List<?> listeners, Object eventType, Object... args) {
        for (Object listener : listeners) {
            ((Function1<Object[], ?>) listener).invoke(args);
        }
    }
}
