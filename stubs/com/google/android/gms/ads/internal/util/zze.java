// Stand-in for the Mobile Ads SDK's internal logging holder (Mobile Ads is not served here).
package com.google.android.gms.ads.internal.util;

/** Read before logging; zza is the SDK's log level, 0 here. */
public final class zze {
    public static int zza = 0;

    /** A verbose line of the SDK. */
    public static void zza(String message) {
        android.util.Log.v("Ads", message);
    }
}
