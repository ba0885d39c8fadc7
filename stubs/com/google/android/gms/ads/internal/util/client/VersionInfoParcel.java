// Stand-in for the Mobile Ads SDK's version info parcel (play-services-ads, not served here): the SDK
// version string that an ad component carries.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final String afmaVersion;
    /** The version of the client jar that the ad was loaded with. */
    public int clientJarVersion;

    public VersionInfoParcel(String afmaVersion) {
        this.afmaVersion = afmaVersion;
    }
}
