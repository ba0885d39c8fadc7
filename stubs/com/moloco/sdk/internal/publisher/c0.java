// Stand-in for a Moloco ad's load state (minified name): its ad unit id (b), its bid response (m)
// and whether it has loaded (k); its load ends through the SDK's own tasks.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.d0;
import com.moloco.sdk.internal.ortb.model.h;
import com.moloco.sdk.internal.ortb.model.y;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

public final class c0 {
    public final String b;
    public Object m;
    public boolean k;

    public c0(String adUnitId, Object response) {
        this.b = adUnitId;
        this.m = response;
    }

    /** The load finished: marks the ad loaded and tells the listener (the SDK's task 3). */
    public void onLoaded(e0 listener, y bid) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, listener, bid, null, 3);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Hands the SDK's load callback and bid on to the publisher's listener (the SDK's task 4). */
    public void forwardLoad(l1 listener, d0 callback, h bid) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(listener, callback, bid, null, 4);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** The bid that the response holds, or null. */
    public static y a(c0 ad, Object response) {
        return response instanceof y ? (y) response : null;
    }
}
