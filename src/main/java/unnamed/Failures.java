package unnamed;

import io.bidmachine.analytics.internal.config.AnalyticsError;

/** Throwing helpers of the call sites. */
public final class Failures {

    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The analytics reader found nothing to report. */
    public static void noContent(String message) {
        throw new AnalyticsError(AnalyticsError.Reason.READER_NO_CONTENT, message);
    }
}
