// Stand-in for the Moloco metrics client's debug log.
package com.moloco.sdk.acm.services;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
