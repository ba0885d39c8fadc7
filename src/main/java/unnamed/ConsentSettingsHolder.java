/*
 * Wraps one SharedPreferences in a Storage inside a Settings, all built by the holder's
 * constructor, so callers reach the preferences through settings.storage.
 */
package unnamed;

import android.content.SharedPreferences;

/** The consent settings and the preferences they are stored in. */
public final class ConsentSettingsHolder {
    public final Settings settings;

    public ConsentSettingsHolder(SharedPreferences preferences) {
        this.settings = new Settings(new Storage(preferences));
    }

    public static final class Settings {
        public final Storage storage;

        Settings(Storage storage) {
            this.storage = storage;
        }
    }

    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void put(String key, String value) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a failed disk write is not reported here.
            preferences.edit().putString(key, value).apply();
        }

        public void removeKey(String key) {
            preferences.edit().remove(key).apply();
        }
    }
}
