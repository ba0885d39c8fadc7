package unnamed;

import com.google.android.exoplayer2.util.Log;

/** Warning lines of the player. */
public final class WarnLog {
    private WarnLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
