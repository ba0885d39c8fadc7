/*
 * Writes debug messages to Logcat under a fixed tag only when the shared instance's enabled flag,
 * false by default, is set.
 */
package com.melravo.pras.update.util;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "PrasUpdateSDK";
    public static volatile Logger2 instance;
    public volatile boolean enabled = false;

    public static void log(String msg) {
        if (instance == null) {
            instance = new Logger2();
        }
        if (instance.enabled) {
            Log.d(TAG, msg);
        }
    }
}
