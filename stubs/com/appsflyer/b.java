// Stand-in for the ad SDK's merged runnable kept under this minified name (kind 21): drops the
// network's ad object of a released ad, on the main thread where it is posted.
package com.appsflyer;

import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;

public final class b implements Runnable {
    public final AbstractGamDynamicAd ad;
    public final int kind;

    public b(AbstractGamDynamicAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        ad.prepare();
    }
}
