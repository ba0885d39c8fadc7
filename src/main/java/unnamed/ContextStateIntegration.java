package unnamed;

import android.content.Context;

/** An integration that keeps state with the app context. */
public final class ContextStateIntegration extends ServiceIntegration {
    public final Context context;

    public ContextStateIntegration(SdkSettings settings, Context context) {
        super(settings);
        this.context = context;
    }
}
