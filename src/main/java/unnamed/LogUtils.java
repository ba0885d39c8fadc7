package unnamed;

import com.milalor.mobile.sdk.MilalorSettings;
import com.milalor.mobile.sdk.utils.IMilalorLog;

import java.util.Locale;

/** The tracking SDK's log level and log callback, shared by every Logger2. */
public final class LogUtils {

    /** Locale of every formatted log message. */
    public static final Locale LOCALE = Locale.US;

    /** Receives the log instead of android.util.Log when set. */
    public static volatile IMilalorLog loggerCallback;

    private static volatile int level = MilalorSettings.LogLevel.INFO.priority;

    private LogUtils() {
    }

    public static void setLogLevel(MilalorSettings.LogLevel logLevel) {
        if (logLevel != null) {
            level = logLevel.priority;
        }
    }

    public static boolean isLoggable(int priority) {
        return priority >= level;
    }
}
