// Stand-in for the Mobile Ads SDK's ad-id helper (not served by a registry): the real SDK drops
// its cached ad id here; this stand-in keeps no ad id, so there is nothing to drop.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzac {
    public static void zza(Context context) {
    }
}
