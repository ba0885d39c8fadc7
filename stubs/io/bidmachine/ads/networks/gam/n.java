// Stand-in for the ad SDK's GAM network ad (minified name). That network is not rebuilt: a load
// fails through its listener.
package io.bidmachine.ads.networks.gam;

import android.content.Context;

public class n {
    public int f = 1;

    public void d(Context context, com.moloco.sdk.acm.services.d listener) {
        listener.B();
    }
}
