/*
 * Mirrors a fixed set of privacy keys into a concurrent map. The shared listener sends every
 * changed key to update, which ignores keys outside KEYS. For a listed key, update stores the new
 * value, or removes the entry when the key no longer exists.
 */
package io.bidmachine;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the current values of the privacy keys that other SDKs write into the default preferences.
 */
public final class PrefsObserver {
    public static final String[] KEYS = {"IABTCF_TCString", "IABTCF_gdprApplies", "IABUSPrivacy_String",
        "IABGPP_HDR_GppString", "IABGPP_GppSID", "IABTCF_PurposeConsents", "IABTCF_VendorConsents"};
    private static final PrefsObserver INSTANCE = new PrefsObserver();

    public final PrefsChangeListener listener = new PrefsChangeListener(this);
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static PrefsObserver getInstance() {
        return INSTANCE;
    }

    public void update(SharedPreferences preferences, String key) {
        // This is a linear search over the seven listed keys, so any other preference change
        // returns here.
        if (!Arrays.asList(KEYS).contains(key)) {
            return;
        }
        // getAll keeps each preference in its stored type, which is why values are held as Object.
        // A null value means the key was deleted.
        Object value = preferences.getAll().get(key);
        if (value == null) {
            remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        values.remove(key);
    }
}
