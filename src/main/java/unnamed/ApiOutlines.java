package unnamed;

import android.media.metrics.LogSessionId;

/** Platform calls kept apart so that older API levels never load their types. */
public final class ApiOutlines {
    public static boolean isLogSessionIdNone(LogSessionId id) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(id);
    }
}
