// Stand-in for a merged log helper that the ad SDKs share: writes tagged lines to the device log
// when debugging is on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze;

import android.util.Log;

public final class c {
    /** Debug logging switch. */
    public static volatile boolean a_4 = true;

    public static void U(Object tag, String msg, boolean isError) {
        String t = tag == null ? "BidMachine" : String.valueOf(tag);
        if (isError) {
            Log.e(t, msg);
        } else if (a_4) {
            Log.d(t, msg);
        }
    }

    public static void Y(Throwable error) {
        Log.w("BidMachine", error);
    }
}
