// Stand-in for the ad SDK's core utilities (io.bidmachine.core).
package io.bidmachine.core;

import android.webkit.URLUtil;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
