package unnamed;

import android.util.Log;

/** Reports a misuse of a trace without changing it. */
public final class TraceChecks {
    private TraceChecks() {
    }

    public static void report(String message) {
        Log.w("TraceSession", message);
    }
}
