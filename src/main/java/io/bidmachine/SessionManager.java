/*
 * Keeps the current session's start time and running number in public fields, and persists the
 * number under the session_count key.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import io.bidmachine.util.PrefUtils;

/**
 * Counts the app's sessions: initialize starts a session, which DispatchTask kind 0 records in the
 * SDK's preferences.
 */
public final class SessionManager {
    public long sessionStart;
    public long sessionCount;

    public void initialize(Context context) {
        TaskPools.background().executor.execute(new DispatchTask(0, this, context));
    }

    public static void update(SessionManager manager, Context context) {
        SharedPreferences preferences = com.moloco.sdk.internal.publisher.j0.a(context);
        manager.sessionStart = System.currentTimeMillis();
        // A missing key counts as 0, so the first session gets 1; a stored 4 becomes 5, and that
        // value is written back.
        manager.sessionCount = PrefUtils.getLong(preferences, "session_count", 0L) + 1;
        PrefUtils.putLong(preferences, "session_count", manager.sessionCount);
    }
}
