package unnamed;

import android.content.SharedPreferences;

/** The user session: its user id, kept in preferences by saveSession(), and the core whose bus hears failures. */
public final class SessionManager {
    public final SessionCore core;
    private final SharedPreferences preferences;
    public String userId;

    public SessionManager(SessionCore core, SharedPreferences preferences) {
        this.core = core;
        this.preferences = preferences;
        this.userId = preferences.getString("userId", null);
    }

    public void saveSession() {
        preferences.edit().putString("userId", userId).apply();
    }
}
