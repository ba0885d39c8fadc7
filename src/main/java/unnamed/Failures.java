package unnamed;

import io.bidmachine.analytics.internal.config.AnalyticsError;
import java.util.Iterator;

/**
 * Throws the exceptions that the call sites name.
 */
public final class Failures {

    private Failures() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The analytics reader found nothing to report. */
    public static void noContent(String message) {
        throw new AnalyticsError(AnalyticsError.Reason.READER_NO_CONTENT, message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** Rethrows a checked exception as an unchecked one. */
    public static void unchecked(Exception exception) {
        throw new RuntimeException(exception);
    }

    /** The error for an element that should not be there. */
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
