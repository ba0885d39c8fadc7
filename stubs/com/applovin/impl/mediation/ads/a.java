// Stand-in for AppLovin MAX's ad loader (minified name); a_2 is the loaded ad that it hands on.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public class a {
    public static class a_2 {
        public final MaxAd ad;

        public a_2(MaxAd ad) {
            this.ad = ad;
        }
    }
}
