/*
 * A coroutine scope whose lifetime follows a tracker. The constructor builds a context from a new
 * job plus the TrackerBase dispatcher. It then either cancels at once, if the tracker's atomic
 * flag is already set, or adds itself to the tracker's LinkedHashSet while holding that set's
 * lock. onEvent reverses the registration, and it reacts only to its own tracker.
 */
package io.bidmachine.rendering.internal.state;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

import io.bidmachine.rendering.internal.TrackerBase;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.JobFactory;

public final class StateObserver implements StateListener, CoroutineScope {

    public final k tracker;
    public final CoroutineContext coroutineContext;

    public StateObserver(k tracker, TrackerBase trackerBase) {
        // A null trackerBase throws NullPointerException before any state is set.
        trackerBase.getClass();
        this.tracker = tracker;
        this.coroutineContext = JobFactory.newJob().plus(trackerBase.dispatcher());
        // If the flag is already set, the scope is cancelled and never added to the set, so
        // nothing later needs to remove it.
        if (((AtomicBoolean) tracker.e).get()) {
            CoroutineScopeKt.cancel(this, null);
            return;
        }
        if (((AtomicBoolean) tracker.e).get()) {
            return;
        }
        LinkedHashSet linkedHashSet = (LinkedHashSet) tracker.o;
        // Adds and removes both lock the set itself, so they do not overlap.
        synchronized (linkedHashSet) {
            linkedHashSet.add(this);
        }
    }

    // Cancels the scope and unregisters once the tracked state reports event 13 (Destroyed).
    @Override
    public final void onEvent(k source, int event) {
        if (event == 0) {
            // As in StateLogger, code 0 raises NullPointerException.
            throw null;
        }
        // Destroyed events from any other tracker are ignored, so a shared listener set cannot
        // cancel the wrong scope.
        if (event != 13 || !this.tracker.equals(source)) {
            return;
        }
        CoroutineScopeKt.cancel(this, null);
        LinkedHashSet linkedHashSet = (LinkedHashSet) source.o;
        synchronized (linkedHashSet) {
            linkedHashSet.remove(this);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
