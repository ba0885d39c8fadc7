// Stand-in for the Mobile Ads SDK's internal service registry (not served by a registry).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzj;

/** The SDK's shared services; zzh() gives the registry and g() its utility service. */
public final class zzt {
    private static final zzt INSTANCE = new zzt();
    private final zzj utilService = new zzj();

    public static zzt zzh() {
        return INSTANCE;
    }

    public zzj g() {
        return utilService;
    }
}
