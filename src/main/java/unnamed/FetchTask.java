/*
 * Holds a service, context, params and kind; call() runs the service's fetcher on the stored
 * context and returns its result, without reading params or kind.
 */
package unnamed;

import android.content.Context;

/** Fetches the service's data in its context. */
public final class FetchTask {
    public final AsyncDataService service;
    public final Context context;
    public final Object params;
    public final int kind;

    public FetchTask(AsyncDataService service, Context context, Object params, int kind) {
        this.service = service;
        this.context = context;
        this.params = params;
        this.kind = kind;
    }

    public Object call() {
        return service.fetcher.invoke(context);
    }
}
