package io.bidmachine.util;

import android.content.SharedPreferences;

/**
 * Reads and writes long preference values; a value stored under another type reads as the default.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
