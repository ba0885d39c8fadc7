// Stand-in for the Mobile Ads SDK's MediationAdLoadCallback (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);
}
