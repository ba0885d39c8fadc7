package unnamed;

import android.util.Log;

import java.util.Locale;

/** One channel of an SDK event log: it formats a message with its arguments and writes it at its priority. */
public final class LogChannel {
    public final String name;
    public final int priority;

    public LogChannel(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logArg(Object arg, String format) {
        write(String.format(Locale.US, format, arg));
    }

    public void logArgs(Object first, Object second, String format) {
        write(String.format(Locale.US, format, first, second));
    }

    public void logFormatted(String format, Object first, Object second, Object third) {
        write(String.format(Locale.US, format, first, second, third));
    }

    private synchronized void write(String text) {
        Log.println(priority, "Ads", name + ": " + text);
    }
}
