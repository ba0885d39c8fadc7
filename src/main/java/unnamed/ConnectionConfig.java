/*
 * Holds connection settings and state: a context, a listener, a pending-request queue, a policy
 * and a 15000 ms (15 s) default timeout.
 */
package unnamed;

import android.content.Context;

public final class ConnectionConfig {
    public final ConnectionListener listener;
    public final PendingRequestQueue requestQueue;
    public boolean connected;
    public final Context context;
    public ConnectionSession session;
    public long timeoutMillis;
    public boolean retryEnabled;
    public ConnectionPolicy policy;

    public ConnectionConfig(Context context, ConnectionListener listener) {
        // Keeping the application context avoids holding on to an Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.timeoutMillis = 15000;
        this.requestQueue = new PendingRequestQueue();
        this.policy = ConnectionPolicy.DEFAULT;
    }
}
