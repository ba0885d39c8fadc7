package unnamed;

import android.util.Log;

/** Logs the games client's warnings. */
public final class GamesLogger {
    public static void log(String message) {
        Log.w("GamesLogger", message);
    }
}
