// Stand-in for the ad SDK's core utilities (io.bidmachine.core): the main handler, file names from
// URLs, and quiet flush and close.
package io.bidmachine.core;

import android.os.Handler;

import java.io.Closeable;
import java.io.Flushable;

public final class Utils {
    public static final Handler mainHandler = MainHandler.handler;

    private Utils() {
    }

    /** A file name for the URL: its hash in hex. */
    public static String generateFileName(String url) {
        return Integer.toHexString(url.hashCode());
    }

    public static void flush(Flushable flushable) {
        try {
            if (flushable != null) {
                flushable.flush();
            }
        } catch (Exception ignored) {
            // nothing to flush into
        }
    }

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
    }
}
