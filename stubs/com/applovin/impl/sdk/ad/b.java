// Stand-in for an AppLovin ad (minified name); the SDK is not rebuilt: the plain ad that the ad
// service loaded for an ad unit, handed on to MAX's listeners.
package com.applovin.impl.sdk.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;

public final class b implements AppLovinAd, MaxAd {
    private final String adUnitId;

    public b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }
}
