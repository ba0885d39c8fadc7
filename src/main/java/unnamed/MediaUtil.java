package unnamed;

import android.os.Build;

/** Device facts that the media classes put in their logs. */
public final class MediaUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
    public static final String label = "media3";

    private MediaUtil() {
    }
}
