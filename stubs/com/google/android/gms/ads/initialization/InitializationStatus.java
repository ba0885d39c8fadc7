// Stand-in for Mobile Ads' initialization status (play-services-ads is not served here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each mediation adapter after the SDK's initialization. */
public interface InitializationStatus {
    Map getAdapterStatusMap();
}
