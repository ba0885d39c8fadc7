// Stand-in for Mobile Ads' ad request parcel (minified name; play-services-ads is not served here).
package com.google.android.gms.internal.ads;

/** One ad request as the SDK hands it to its ad request service. */
public class zzcbv {
    public final String adUnitId;

    public zzcbv(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
