package unnamed;

import android.os.HandlerThread;

/** Posts segments to the endpoint through a RequestQueueHandler on its own thread. */
public final class ApiClient {

    public final Logger2 logger = new Logger2("ApiClient");
    public final EndpointConfig config;
    public final HandlerThread thread;
    public int kind;
    public Object[] parts;
    public final RequestQueueHandler handler;

    public ApiClient(Endpoint endpoint) {
        config = endpoint.config;
        thread = new HandlerThread("MilalorNetwork");
        thread.start();
        handler = new RequestQueueHandler(this, thread.getLooper(), config);
    }

    /** A client of another kind, built from its context, bridge and option; it starts no thread. */
    public ApiClient(int kind, Object context, Object bridge, Object option) {
        config = null;
        thread = null;
        handler = null;
        this.kind = kind;
        this.parts = new Object[] {context, bridge, option};
    }
}
