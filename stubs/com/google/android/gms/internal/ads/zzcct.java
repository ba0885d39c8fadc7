// Stand-in for the Mobile Ads SDK's reward item parcel (not served by a registry).
package com.google.android.gms.internal.ads;

/** A reward: its type and amount. */
public final class zzcct {
    public final String zza;
    public final int zzb;

    public zzcct(String type, int amount) {
        this.zza = type;
        this.zzb = amount;
    }
}
