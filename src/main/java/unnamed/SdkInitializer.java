package unnamed;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

/** Starts the consent SDK: keeps its services once initialize has run. */
public final class SdkInitializer {
    private static Services services;

    private SdkInitializer() {
    }

    /** The services of the last initialization, or null before the first. */
    public static Services services() {
        return services;
    }

    public static void initialize(UsercentricsOptions options, Context context) {
        services = new Services(options, context.getApplicationContext(), new Logger());
    }

    /** What an initialization set up. */
    public static final class Services {
        public final UsercentricsOptions options;
        public final Context context;
        private final Logger logger;

        Services(UsercentricsOptions options, Context context, Logger logger) {
            this.options = options;
            this.context = context;
            this.logger = logger;
        }

        public Logger logger() {
            return logger;
        }
    }

    /** Logs the SDK's warnings. */
    public static final class Logger {
        public void warn(String message, Throwable cause) {
            android.util.Log.w("Usercentrics", message, cause);
        }
    }
}
