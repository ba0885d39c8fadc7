package app.internal;

import android.location.Location;
import android.os.Build;

public final class LocationUtils {
    public static final Double getVerticalAccuracy(LocationUtils utils, Location location) {
        // Vertical accuracy exists only from API 26. Older devices, or fixes that lack it, give
        // null.
        if(Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()) {
            return (double) location.getVerticalAccuracyMeters();
        }
        return null;
    }
}
