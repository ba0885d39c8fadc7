// Stand-in for the Fyber (DT Exchange) SDK's Ignite logger: writes formatted lines to the Android log.
package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

public class k {
    public final String tag;

    public k(String tag) {
        this.tag = tag;
    }

    public void d(String message, Object... args) {
        Log.d(tag, String.format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(tag, String.format(message, args));
    }
}
