/*
 * Each level method formats its message before calling log, which checks the level in LogUtils,
 * prefixes the method name and picks the output, so formatting runs even for messages that are
 * then dropped.
 */
package unnamed;

import android.util.Log;

import com.milalor.mobile.sdk.utils.IMilalorLog;

/**
 * Tagged logger of the tracking SDK. Messages below the level set in LogUtils are dropped; the
 * rest go to the log callback from the settings, or to android.util.Log when none is set.
 */
public final class Logger2 {

    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void verbose(String method, String format, Object... args) {
        log(Log.VERBOSE, method, format(format, args), null);
    }

    public void debug(String method, String format, Object... args) {
        log(Log.DEBUG, method, format(format, args), null);
    }

    public void info(String method, String format, Object... args) {
        log(Log.INFO, method, format(format, args), null);
    }

    public void warn(String method, String format, Object... args) {
        log(Log.WARN, method, format(format, args), null);
    }

    public void error(String method, String format, Object... args) {
        log(Log.ERROR, method, format(format, args), null);
    }

    public void logException(String method, Throwable throwable) {
        log(Log.ERROR, method, String.valueOf(throwable), throwable);
    }

    public void log(int priority, String method, String message, Throwable throwable) {
        if (!LogUtils.isLoggable(priority)) {
            return;
        }
        String text = method + ": " + message;
        // The volatile callback is read once, so a change from another thread cannot make the null
        // check and the call see different callbacks.
        IMilalorLog callback = LogUtils.loggerCallback;
        if (callback != null) {
            callback.log(priority, tag, text, throwable);
        } else {
            // Without a callback, the stack trace is appended after a newline, because Log.println
            // takes no throwable.
            Log.println(priority, tag, throwable == null ? text : text + '\n' + Log.getStackTraceString(throwable));
        }
    }

    private static String format(String format, Object[] args) {
        // With no arguments the text is used as it is, so a message such as "100%" never reaches
        // String.format and cannot throw.
        return args == null || args.length == 0 ? format : String.format(LogUtils.LOCALE, format, args);
    }
}
