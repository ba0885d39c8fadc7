// Stand-in for the Mobile Ads SDK's internal logging holder (Mobile Ads is not served here).
package com.google.android.gms.ads.internal.util;

import android.util.Log;

/** zza (read before logging) is the SDK's log level, from the platform's setting for the "Ads" tag. */
public final class zze {
    public static int zza = Log.isLoggable("Ads", Log.VERBOSE) ? Log.VERBOSE : Log.INFO;

    /** Logs the message at verbose level, when that level is on. */
    public static void zza(String message) {
        if (Log.isLoggable("Ads", Log.VERBOSE)) {
            Log.v("Ads", message);
        }
    }
}
