package unnamed;

import android.util.Log;

/** The part that reports the errors of an ad component (what its provider gives). */
public interface ErrorReporter {
    /** Logs an error that the code recovers from, under its code. */
    static void report(ErrorCode code, Throwable error) {
        Log.w("ErrorReporter", code.name(), error);
    }
}
