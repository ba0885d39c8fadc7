// Stand-in for the ad SDK's main-looper handler (io.bidmachine.core).
package io.bidmachine.core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
