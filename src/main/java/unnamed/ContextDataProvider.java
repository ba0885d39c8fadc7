package unnamed;

import android.content.Context;

/** The application context that the SDK keeps. */
public final class ContextDataProvider {

    public final Context context;

    public ContextDataProvider(Context context) {
        this.context = context;
    }
}
