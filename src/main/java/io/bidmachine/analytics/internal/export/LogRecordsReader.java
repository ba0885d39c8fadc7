/*
 * Turns a text log, opened through LogSource, into one serialized OSLog message of structured
 * records. Each line goes through LogParser, and each parsed entry becomes an OSLog.Record with
 * its timestamp, tag, level and message and an empty source. Every record is kept in memory until
 * the whole stream has been read. If no record is produced, because the source gave no stream or
 * no line parsed, Failures.noContent is called and null is returned.
 */
package io.bidmachine.analytics.internal.export;

import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.logs.LogParser;
import io.bidmachine.analytics.internal.logs.LogSource;
import io.bidmachine.analytics.internal.util.Timestamps;
import io.bidmachine.protobuf.sdk.OSLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;

import unnamed.Failures;

public final class LogRecordsReader implements Collector.Reader {

    private final LogSource logSource;

    private final LogParser parser;

    public LogRecordsReader(LogSource logSource) {
        this.logSource = logSource;
        this.parser = new LogParser();
    }

    @Override
    public BytesValue read(ReaderConfig.Source request) throws IOException, ParseException {
        // Only path sources are supported; other types are reported through Failures.illegalState
        // and yield null.
        if (!(request instanceof ReaderConfig.Source.PathSource)) {
            Failures.illegalState("Check failed.");
            return null;
        }
        List<OSLog.Record> records = new ArrayList<>();
        InputStream inputStream = logSource.open(((ReaderConfig.Source.PathSource) request).getPath());
        // A null stream is not an error by itself: it leaves the list empty and falls through to
        // the no-records report below.
        if (inputStream != null) {
            // Decodes the bytes as UTF-8 with an 8192-character buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            try {
                // Parse the stream line by line, skipping lines that are not log records
                Iterator iterator = kotlin.io.TextStreamsKt.lineSequence(reader).iterator();
                while (iterator.hasNext()) {
                    // The parser returns null for lines it does not recognise, and those lines add
                    // nothing.
                    LogParser.Entry record = parser.parse((String) iterator.next());
                    if (record != null) {
                        records.add(OSLog.Record.newBuilder()
                                .setTimestamp(Timestamps.toProto(record.getTimestamp()))
                                .setTag(record.getTag())
                                .setLevel(record.getLevel())
                                .setMessage(record.getMessage())
                                .setSource("").build());
                    }
                }
            } catch (Throwable error) {
                // The reader, and with it the underlying stream, is closed before a parse or I/O
                // error is rethrown.
                kotlin.io.CloseableKt.closeFinally(reader, error);
                throw error;
            }
            reader.close();
        }

        if (!records.isEmpty()) {
            // All records are packed into a single OSLog message, whose serialized bytes become
            // the BytesValue payload.
            return BytesValue.newBuilder().setValue(OSLog.newBuilder().addAllRecords(records).build().toByteString()).build();
        } else {
            Failures.noContent("No records found");
            return null;
        }
    }

}
