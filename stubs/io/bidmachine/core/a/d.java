// Stand-in for the ad SDK's core logger: logs a caught error.
package io.bidmachine.core.a;

import android.util.Log;

public final class d {
    private d() {
    }

    public static void g(Throwable error) {
        Log.w("BidMachine", error);
    }
}
