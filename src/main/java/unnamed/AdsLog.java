package unnamed;

import android.util.Log;

/** Error lines of the ad SDK. */
public final class AdsLog {
    private AdsLog() {
    }

    public static void report(String message) {
        Log.e("Ads", message);
    }
}
