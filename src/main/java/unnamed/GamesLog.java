/*
 * A thin wrapper over android.util.Log with one shared instance. Its methods log with the tag as
 * given, so callers build tags with tag().
 */
package unnamed;

import android.util.Log;

/** The games client's log, with its tags prefixed. */
public final class GamesLog {
    public static final GamesLog logger = new GamesLog();

    /**
     * tag("Achievements") gives "Games:Achievements".
     */
    public static String tag(String name) {
        return "Games:" + name;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void warning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
