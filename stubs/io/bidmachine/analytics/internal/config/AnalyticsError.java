// Stand-in for the BidMachine analytics failure: an error with the reason that the report carries.
package io.bidmachine.analytics.internal.config;

public final class AnalyticsError extends RuntimeException {

    public enum Reason {
        UNKNOWN, MONITOR_INVALID, MONITOR_NO_CONTENT, MONITOR_BAD_CONTENT,
        READER_INVALID, READER_NO_CONTENT, READER_BAD_CONTENT, READER_NO_ACCESS
    }

    public final Reason reason;

    public AnalyticsError(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }
}
