package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Keeps the current default network in its holder's value; null while there is none. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ObjectHolder holder;
    public final int kind;

    public DefaultNetworkCallback(ObjectHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        synchronized (ObjectHolder.class) {
            holder.value = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (ObjectHolder.class) {
            holder.value = null;
        }
    }
}
