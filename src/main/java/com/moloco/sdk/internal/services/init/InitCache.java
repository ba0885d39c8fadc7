/*
 * The app key itself is the preference key, so each key holds one response and a later put
 * replaces it.
 */
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import kotlin.coroutines.CoroutineContext;

/** Keeps the last init response of each app key in the SDK's preferences. */
public final class InitCache {

    public final SharedPreferences preferences;
    public final CoroutineContext context;

    public InitCache(SharedPreferences preferences, CoroutineContext context) {
        this.preferences = preferences;
        this.context = context;
    }

    public String get(String appKey) {
        return preferences.getString(appKey, null);
    }

    public void put(String appKey, Object response) {
        // apply writes in the background, and the response is stored through String.valueOf, so a
        // null response becomes "null".
        preferences.edit().putString(appKey, String.valueOf(response)).apply();
    }
}
