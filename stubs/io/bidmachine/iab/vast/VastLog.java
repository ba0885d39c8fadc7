// Stand-in for the BidMachine VAST logger.
package io.bidmachine.iab.vast;

import android.util.Log;

public final class VastLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
