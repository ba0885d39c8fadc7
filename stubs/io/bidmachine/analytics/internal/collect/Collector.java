// Stand-in for the BidMachine analytics collector: runs a reader over a source and keeps either the
// bytes that it read or the reason why it read none.
package io.bidmachine.analytics.internal.collect;

import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.config.AnalyticsError;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.errors.ErrorReasonMapper;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class Collector {

    public interface Reader {
        BytesValue read(ReaderConfig.Source source) throws Exception;
    }

    public final List<BytesValue> collected = new ArrayList<>();
    public final List<ErrorReasonAnalytics> errors = new ArrayList<>();

    public void collect(Reader reader, ReaderConfig.Source source) {
        AnalyticsError.Reason reason;
        try {
            collected.add(reader.read(source));
            return;
        } catch (AnalyticsError e) {
            reason = e.reason;
        } catch (FileNotFoundException | SecurityException e) {
            reason = AnalyticsError.Reason.READER_NO_ACCESS;
        } catch (IllegalStateException e) {
            reason = AnalyticsError.Reason.READER_INVALID;
        } catch (Exception e) {
            reason = AnalyticsError.Reason.READER_BAD_CONTENT;
        }
        errors.add(ErrorReasonMapper.toErrorReason(reason));
    }
}
