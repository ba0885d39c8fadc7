// Stand-in for the Mobile Ads SDK's offline request record (play-services-ads, not served here):
// which request a database statement belongs to.
package com.google.android.gms.ads.internal.util.client;

public final class zzu {
    public final String requestId;

    public zzu(String requestId) {
        this.requestId = requestId;
    }
}
