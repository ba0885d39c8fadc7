/*
 * Defines one static boolean flag, built once when the class loads from a FlagFactory on the URI
 * from FlagUris, with false as its default.
 */
package unnamed;

import android.net.Uri;

public final class AnalyticsFixFlags {
    public static final BooleanFlag updateWithAnalyticsFixFlag;

    static {
        Uri uri = FlagUris.getUri();
        updateWithAnalyticsFixFlag = new FlagFactory(uri, true, true).getBooleanFlag(
                "measurement.collection.service.update_with_analytics_fix",
                false);
    }
}
