package unnamed;

import com.google.android.exoplayer2.util.Log;

/** Error lines of the media extractors. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("DefaultExtractorsFactory", message, error);
    }
}
