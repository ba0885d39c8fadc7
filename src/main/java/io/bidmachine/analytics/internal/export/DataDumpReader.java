/*
 * Serves the current data snapshot as UTF-8 text wrapped in a protobuf BytesValue. The result
 * depends only on the provider's snapshot, not on the request. A missing or empty snapshot is
 * reported through Failures.noContent, with a different message for each case.
 */
package io.bidmachine.analytics.internal.export;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.data.DataProvider;
import io.bidmachine.analytics.internal.data.DataSnapshot;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.text.Charsets;

import unnamed.Failures;

public final class DataDumpReader implements Collector.Reader {

    private final DataProvider dataSource;

    public DataDumpReader(DataProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public BytesValue read(ReaderConfig.Source request) throws IOException {
        DataSnapshot data = this.dataSource.get();
        // A null snapshot means nothing has arrived yet and is distinguished from an empty one;
        // both paths return null after reporting.
        if (data != null) {
            if (!data.isEmpty()) {
                // The snapshot's toString output is what gets exported, encoded as UTF-8.
                byte[] bytes = data.toString().getBytes(Charsets.UTF_8);
                return BytesValue.newBuilder().setValue(ByteString.readFrom(new ByteArrayInputStream(bytes))).build();
            } else {
                Failures.noContent("Empty data");
                return null;
            }
        } else {
            Failures.noContent("No data received yet");
            return null;
        }
    }

}
