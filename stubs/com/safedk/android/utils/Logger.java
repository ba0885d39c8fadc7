// Stand-in for SafeDK's logger (part of the AppLovin SDK), which the host's start-activity hooks
// call: it keeps each line in the device log under the SafeDK tag.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
