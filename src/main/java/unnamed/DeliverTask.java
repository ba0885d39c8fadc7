/*
 * Bundles a service, a callback and a context. deliver hands a value to the callback unchanged and
 * drops whatever the callback returns.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** Hands a fetched value to the callback. */
public final class DeliverTask {
    public final AsyncDataService service;
    public final Function1 callback;
    public final Context context;

    public DeliverTask(AsyncDataService service, Function1 callback, Context context) {
        this.service = service;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Runs on the caller's thread, so any exception from the callback reaches the caller.
     */
    public void deliver(Object value) {
        callback.invoke(value);
    }
}
