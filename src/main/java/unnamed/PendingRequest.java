/*
 * Holds one queued request's target URL and JSON payload, with retry counters that start at zero.
 */
package unnamed;

import java.util.HashMap;

/** One JSON body waiting in the RequestQueueHandler, with its retry state. */
public final class PendingRequest {

    public final String url;
    public final String payload;
    public final boolean hasBody = true;
    public final HashMap<String, String> headers = new HashMap<>();
    public long retryCount;
    public long firstAttemptTime;
    public long backoffMillis;
    public long nextDelayMillis;

    public PendingRequest(String payload, EndpointConfig config) {
        this.payload = payload;
        this.url = config.url;
        // The config gives seconds and the request stores milliseconds, so 30 becomes 30000; the
        // long factor keeps the product in long arithmetic.
        this.backoffMillis = config.backoffSeconds * 1000L;
    }
}
