package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

/**
 * Connects a service client for one request at a time: state 1 is idle, 2 connecting; the future
 * completes with the service's answer.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    public final ServiceClient client;
    public final SettableAdFuture future = new SettableAdFuture();
    public int state = 1;
    public boolean connecting;
    public zzcbv request;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
