// Stand-in for the ad SDK's repackaged assertions (minified name).
package io.bidmachine.media3.common.util;

public final class a {
    public static void i(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Logs a warning under the tag. */
    public static void A(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
