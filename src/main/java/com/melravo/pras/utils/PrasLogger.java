/*
 * Writes debug lines under the PRAS tag; the two-argument form prints them as "message: value".
 */
package com.melravo.pras.utils;

import android.util.Log;

/**
 * The payments widget's debug log.
 */
public final class PrasLogger {
    private static final String TAG = "PRAS";

    private PrasLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, String value) {
        Log.d(TAG, message + ": " + value);
    }
}
