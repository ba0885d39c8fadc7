package unnamed;

import android.content.Context;
import android.os.IBinder;

/**
 * The client of the games service. Play services' own client connects only through Play services'
 * service broker, which no test machine has: this one is handed the service's binder by whoever hosts
 * it (a local service here).
 */
public final class GamesClient {
    private final Context context;
    private GamesServiceProxy service;

    public GamesClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onServiceConnected(IBinder binder) {
        service = new GamesServiceProxy(binder);
    }

    public void disconnect() {
        service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public GamesServiceProxy getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
