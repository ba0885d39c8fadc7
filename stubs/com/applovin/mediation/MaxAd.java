// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
