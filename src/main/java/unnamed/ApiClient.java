package unnamed;

import android.os.HandlerThread;

/**
 * Posts segments to the endpoint through a RequestQueueHandler on its own thread. The name also
 * stands for a plain configuration value built as (kind, three values), which has no endpoint.
 */
public final class ApiClient {

    public final Logger2 logger = new Logger2("ApiClient");
    public final EndpointConfig config;
    public final HandlerThread thread;
    public final RequestQueueHandler handler;

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ApiClient(Endpoint endpoint) {
        config = endpoint.config;
        thread = new HandlerThread("MilalorNetwork");
        thread.start();
        handler = new RequestQueueHandler(this, thread.getLooper(), config);
        kind = 0;
        first = null;
        second = null;
        third = null;
    }

    public ApiClient(int kind, Object first, Object second, Object third) {
        config = null;
        thread = null;
        handler = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
