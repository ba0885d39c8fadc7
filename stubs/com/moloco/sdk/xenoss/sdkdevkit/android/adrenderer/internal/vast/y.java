// Stand-in for the Moloco VAST tracking helpers (minified name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public final class y {
    private y() {
    }

    /** Fires each tracking url of the list through the tracker. */
    public static void g(n1 tracker, List<?> urls, Object macros, int flags) {
        for (Object url : urls) {
            tracker.track(String.valueOf(url));
        }
    }
}
