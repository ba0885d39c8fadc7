package unnamed;

import android.content.Context;

/** An integration that needs the app context; mode tells its two uses apart. */
public final class ContextIntegration extends ServiceIntegration {
    public final Context context;
    public final int mode;

    public ContextIntegration(SdkSettings settings, Context context, int mode) {
        super(settings);
        this.context = context;
        this.mode = mode;
    }
}
