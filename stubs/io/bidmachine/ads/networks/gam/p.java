// Stand-in for the ad SDK's GAM network full-screen ad (minified name). That network is not
// rebuilt: it has nothing to show.
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

public class p extends n {
    public void g(Activity activity, d listener) {
        throw new IllegalStateException("No ad loaded");
    }
}
