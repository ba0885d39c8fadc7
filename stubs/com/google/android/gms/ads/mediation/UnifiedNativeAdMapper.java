// Stand-in for the Mobile Ads SDK's UnifiedNativeAdMapper (play-services-ads, not served here): a
// native ad as a mediation adapter maps it.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
