package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The consent SDK's key-value store over the app's preferences. */
public final class KeyValueStorage {
    private final SharedPreferences preferences;

    public KeyValueStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The keys that start with the prefix. */
    public List<String> listKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public void deleteKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
