// Stand-in for the rendering SDK's controller state (io.bidmachine.rendering.internal.controller.z).
package io.bidmachine.rendering.internal.controller;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;
import unnamed.MutableValue;

/** A rendering controller's state: its context (a), its listener (f) and its current options (g);
 * its ad elements by name, and the errors of the actions asked of them. */
public final class z {
    public final Object a;
    public Object f;
    public final MutableValue g;

    public z(Object context, Object listener, MutableValue options) {
        this.a = context;
        this.f = listener;
        this.g = options;
    }

    public final java.util.Map<String, Object> elements = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Resolves a click on the named target object (the SDK's task 10). */
    public void onClickResolved(String name, io.bidmachine.util.f params) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, params, 10);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Simulates a click on the named ad element (the SDK's task 11). */
    public void simulateClick(String name, io.bidmachine.iab.utils.j params) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, params, 11);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Starts the named startable element (the SDK's task 12). */
    public void start(String name, String callback) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, (Object) callback, 12);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** The ad element of that name, or null. */
    public Object n(String name) {
        return elements.get(name);
    }

    /** Reports an action on an element that is missing. */
    public static void g(z controller, String action, String name) {
        controller.errors.add(action + ": no element " + name);
    }

    /** Reports an action on an element that is not of the type that it needs. */
    public static void h(z controller, String action, String name, String type) {
        controller.errors.add(action + ": " + name + " is not a " + type);
    }

    /** As an ad phase controller: its phase, state and listener, its ad elements by name, the blocks,
     *  linear renderers and companion renderers that it built, and the errors that it reported. */
    public AdPhase phase;
    public final PhaseState c_3 = new PhaseState();
    public PhaseListener d_3;
    public final java.util.concurrent.CopyOnWriteArrayList<Object> p = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.concurrent.CopyOnWriteArrayList<Object> q = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.concurrent.CopyOnWriteArrayList<Object> r = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AdPhase t() {
        return phase;
    }

    /** Starts the ad phase: builds its renderers (the SDK's block 25), then loads each ad form among the blocks (block 22). */
    public void startPhase(AdPhase adPhase) throws InterruptedException {
        phase = adPhase;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(this, null, 25));
        for (Object block : p) {
            if (block instanceof io.bidmachine.rendering.internal.adform.a) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(block, null, 22));
            }
        }
    }

    public void d(io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec error) {
        errors.add(error.codecString);
    }

    /** The ad element that renders a part, or null. */
    public Object a(Object part) {
        return elements.get(part);
    }

    /** The renderers that the factory makes of the parts, without the parts it has none for. */
    public java.util.List<Object> b(java.util.List<Object> parts, i factory) {
        java.util.List<Object> built = new java.util.ArrayList<>();
        for (Object part : parts) {
            Object renderer = factory.invoke(part);
            if (renderer != null) {
                built.add(renderer);
            }
        }
        return built;
    }
}
