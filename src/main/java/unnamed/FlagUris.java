package unnamed;

import android.net.Uri;

/** Where the measurement flags are kept: the phenotype provider's measurement package. */
public final class FlagUris {
    public static Uri getUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }
}
