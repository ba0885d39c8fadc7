/*
 * Wraps the app-private "PRAS_SDK" preferences file and stores the last downloaded version code
 * and the serialized unsent event batches.
 */
package com.melravo.pras.update.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesManager {

    public final SharedPreferences prefs;

    public PreferencesManager(Context context) {
        prefs = context.getSharedPreferences("PRAS_SDK", Context.MODE_PRIVATE);
    }

    public static PreferencesManager instance;

    /**
     * Throws IllegalStateException until the static instance field has been assigned; it never
     * creates an instance itself.
     */
    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("d is not initialized, call init() method first.");
        }
        return instance;
    }

    public void setLastDownloadedVersionCode(long versionCode) {
        // apply writes asynchronously, so the value is visible in memory at once but may not yet
        // be on disk.
        prefs.edit().putLong("last_downloaded_app_version_code", versionCode).apply();
    }

    public void clearUnsentEvents() {
        prefs.edit().remove("unsent_es_events").apply();
    }

    public void saveUnsentEvents(String events) {
        prefs.edit().putString("unsent_es_events", events).apply();
    }
}
