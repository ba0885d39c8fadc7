// Stand-in for the measurement SDK (play-services-measurement-sdk): a local measurement service
// that keeps the registered event listeners and hands each logged event to them. g is the service
// connection, null until the SDK's own thread has loaded it; a runs a task on that thread.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class zzfb {
    /** The app's listeners, each paired with its binder wrapper. */
    public final ArrayList d = new ArrayList();
    public zzdl g;
    private final List<zzdt> registered = new CopyOnWriteArrayList<>();

    public zzfb(boolean connected) {
        if (connected) {
            g = registered::add;
        }
    }

    /** Runs the task once the service is loaded. */
    public void a(Runnable task) {
        if (g == null) {
            g = registered::add;
        }
        task.run();
    }

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (zzdt listener : registered) {
            listener.onEvent(origin, name, params, now);
        }
    }
}
