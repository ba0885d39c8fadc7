/*
 * Keeps one process-wide instance that holds a lazily built Volley request queue with no response
 * cache. Each addRequest overload sets a retry policy on the request before queuing it, and the
 * shorter overloads fill in defaults and pass down to the three-argument one.
 */
package com.melravo.pras.sdk.network;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.melravo.pras.sdk.update.network.INetworkApi;

public class NetworkApi implements INetworkApi {
    private static final int DEFAULT_TIMEOUT = 30000; // in ms

    private static NetworkApi _instance;

    private RequestQueue queue;

    private NetworkApi() {}

    public static synchronized NetworkApi getInstance() {
        if (_instance == null) {
            _instance = new NetworkApi();
        }

        return _instance;
    }

    /**
     * Created and started on first use, including the first use after destroy, because destroy
     * nulls the field.
     */
    private RequestQueue getQueue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }

        return queue;
    }

    public <T> void addRequest(@NonNull Request<T> request, int timeout, int numRetries) {
        // A backoff multiplier of 1 keeps the same timeout on every retry.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, numRetries, 1f));
        getQueue().add(request);
    }

    public <T> void addRequest(@NonNull Request<T> request, int timeout) {
        // One retry means a failing request can be attempted twice.
        addRequest(request, timeout, 1);
    }

    public <T> void addRequest(@NonNull Request<T> request) {
        addRequest(request, DEFAULT_TIMEOUT);
    }

    public <T> void addRequest(@NonNull Request<T> request, @NonNull RetryPolicy policy) {
        request.setRetryPolicy(policy);
        getQueue().add(request);
    }

    @Override
    public void cancelRequest(final String tag) {
        // This goes through getQueue, so calling it after destroy starts a new, empty queue.
        getQueue().cancelAll(tag);
    }

    @Override
    public void destroy() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
    }

}
