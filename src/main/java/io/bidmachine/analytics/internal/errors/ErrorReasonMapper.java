/*
 * Translates each analytics error reason into the protobuf ErrorReasonAnalytics value sent in
 * reports. The mapping is one to one, but several names differ between the two sides.
 */
package io.bidmachine.analytics.internal.errors;

import io.bidmachine.analytics.internal.config.AnalyticsError;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

public abstract class ErrorReasonMapper {

    /**
     * A null reason throws NullPointerException at the switch, because Java switches on an enum
     * call ordinal on it.
     */
    public static final ErrorReasonAnalytics toErrorReason(AnalyticsError.Reason reason) {
        switch (reason) {
            case UNKNOWN:
                // UNKNOWN maps to the INVALID value, not to an unknown one.
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_INVALID;
            case MONITOR_INVALID:
                // The INVALID reasons map to the UNDEFINED values, for both monitor and reader.
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_UNDEFINED;
            case MONITOR_NO_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_NO_CONTENT;
            case MONITOR_BAD_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_BAD_CONTENT;
            case READER_INVALID:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_UNDEFINED;
            case READER_NO_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_CONTENT;
            case READER_BAD_CONTENT:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_BAD_CONTENT;
            case READER_NO_ACCESS:
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_ACCESS;
            default:
                // Reached only for a constant not listed above.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

}
