// Stand-in for the Mobile Ads SDK's ping result (play-services-ads, not served here).
package com.google.android.gms.ads.internal.util.client;

public enum zzt {
    SUCCESS
}
