// Stand-in for the Mobile Ads SDK's utility service (not served by a registry).
package com.google.android.gms.ads.internal.util;

/** Keeps the SDK's "gad_idless" flag. */
public final class zzj {
    public boolean idless;

    public void zzw(boolean idless) {
        this.idless = idless;
    }
}
