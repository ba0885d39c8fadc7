// Stand-in for Play services' BaseGmsClient (play-services-basement): a client of a Play
// services service. The real one binds to the service in Play services; this one is handed the
// service's binder by whoever hosts it (a local service here). play-services-basement is on the
// class path, but its client connects only through Play services' own service broker, which no
// test machine has: this class is built in its place.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseGmsClient<T extends IInterface> {
    private final Context context;
    private T service;

    protected BaseGmsClient(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    protected abstract T createServiceInterface(IBinder binder);

    public void onServiceConnected(IBinder binder) {
        service = createServiceInterface(binder);
    }

    public void disconnect() {
        service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public final T getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
