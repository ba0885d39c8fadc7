// Stand-in for the Mobile Ads SDK's client logger (play-services-ads): lines go to the device log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void zzl(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzf(String message) {
        Log.w("Ads", message);
    }

    public static void zzj(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzg(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzi(String message) {
        Log.w("Ads", message);
    }

    public static void zzh(String message) {
        Log.e("Ads", message);
    }
}
