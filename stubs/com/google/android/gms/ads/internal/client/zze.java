// Stand-in for the Mobile Ads SDK's ad error parcel (not served by a registry).
package com.google.android.gms.ads.internal.client;

/** An ad error: its code, message and domain. */
public final class zze {
    public final int zza;
    public final String zzb;
    public final String zzc;

    public zze(int code, String message, String domain) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
    }
}
