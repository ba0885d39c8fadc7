// Stand-in for the Mobile Ads SDK's client-side service registry (Mobile Ads is not served here).
package com.google.android.gms.ads.internal.client;

/** zzh() gives the shared registry, handed to the flag-gated URL resolution as its context. */
public final class zzay {
    private static final zzay INSTANCE = new zzay();

    public static zzay zzh() {
        return INSTANCE;
    }
}
