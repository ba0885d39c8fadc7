// Stand-in for the Mobile Ads SDK's offline buffering listener type (not served by a registry).
package com.google.android.gms.ads.internal.offline.buffering;

/** Told about offline buffering work. */
public interface zza {
}
