// Stand-in for the Mobile Ads SDK's internal service registry (not served by a registry).
package com.google.android.gms.ads.internal;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The SDK's shared services; zzh() gives the registry, g() its utility service, zzk() its clock. */
public final class zzt {
    private static final zzt INSTANCE = new zzt();
    private final zzj utilService = new zzj();

    public static zzt zzh() {
        return INSTANCE;
    }

    public zzj g() {
        return utilService;
    }

    public static Clock zzk() {
        return DefaultClock.getInstance();
    }

    /** Reports an error that the SDK caught, to the device log. */
    public void d(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
