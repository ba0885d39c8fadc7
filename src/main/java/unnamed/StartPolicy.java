package unnamed;

import android.content.Context;

/** What the app may do when it starts its messaging service: whether it holds WAKE_LOCK. */
public final class StartPolicy {
    private static StartPolicy instance;
    private Boolean hasWakeLockPermission;

    public static synchronized StartPolicy getInstance() {
        if (instance == null) {
            instance = new StartPolicy();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        return hasWakeLockPermission;
    }
}
