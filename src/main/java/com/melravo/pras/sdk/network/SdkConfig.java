/*
 * Holds the widget's display options in static fields shared by the whole process. set replaces
 * all three at once and the getters read them. save and restore copy them into and out of a
 * Bundle, so a recreated process gets back the values set earlier.
 */
package com.melravo.pras.sdk.network;

import android.os.Bundle;

/**
 * How the widget shows itself, set by PrasSDK for the whole process and kept across a recreated
 * process through the widget's saved state.
 */
public final class SdkConfig {
    private static final String KEY_FULL_SCREEN = "pras.sdk.fullScreen";
    private static final String KEY_LOCK_ORIENTATION = "pras.sdk.lockOrientation";
    private static final String KEY_INTERNAL_BROWSER = "pras.sdk.internalBrowserForRedirects";

    /**
     * Until set or restore runs: full screen, no orientation lock (null), and the internal browser
     * on.
     */
    private static boolean fullScreen = true;
    private static String lockOrientation;
    private static boolean internalBrowserForRedirects = true;

    private SdkConfig() {
    }

    public static void set(boolean fullScreen, String lockOrientation, boolean internalBrowserForRedirects) {
        SdkConfig.fullScreen = fullScreen;
        SdkConfig.lockOrientation = lockOrientation;
        SdkConfig.internalBrowserForRedirects = internalBrowserForRedirects;
    }

    public static boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * "portrait", "landscape", or anything else for no lock.
     */
    public static String getLockOrientation() {
        return lockOrientation;
    }

    public static boolean useInternalBrowserForRedirects() {
        return internalBrowserForRedirects;
    }

    public static void save(Bundle bundle) {
        bundle.putBoolean(KEY_FULL_SCREEN, fullScreen);
        bundle.putString(KEY_LOCK_ORIENTATION, lockOrientation);
        bundle.putBoolean(KEY_INTERNAL_BROWSER, internalBrowserForRedirects);
    }

    public static void restore(Bundle bundle) {
        // save always writes all three keys together, so this one key marks a saved config. A
        // Bundle without it leaves the current values as they are.
        if (bundle.containsKey(KEY_FULL_SCREEN)) {
            set(bundle.getBoolean(KEY_FULL_SCREEN), bundle.getString(KEY_LOCK_ORIENTATION),
                    bundle.getBoolean(KEY_INTERNAL_BROWSER));
        }
    }
}
