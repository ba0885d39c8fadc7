// Stand-in for the Moloco SDK's preferences service (minified name): its SharedPreferences (a),
// written through the SDK's own task.
package com.moloco.sdk.internal.services;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

public final class e {
    public final SharedPreferences a;

    public e(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Writes a value under the key (the SDK's task 5). */
    public void set(String key, Object value) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(value, this, key, null, 5);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }
}
