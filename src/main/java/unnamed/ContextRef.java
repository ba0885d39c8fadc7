package unnamed;

import android.content.Context;

/** Holds the context that a provider builds from. */
public final class ContextRef {
    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
