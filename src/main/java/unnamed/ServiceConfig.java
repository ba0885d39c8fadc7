package unnamed;

import android.content.Context;

/** The configuration of an asynchronous data service: the context that it works in. */
public final class ServiceConfig {
    public final Context context;

    public ServiceConfig(Context context) {
        this.context = context;
    }
}
