// Stand-in for the BidMachine analytics collector: takes its reader configurations from the SDK's
// server (a line "type path" each), builds the reader that each names and runs it over its source,
// and keeps, then posts back, either the bytes that it read or the reason why it read none.
package io.bidmachine.analytics.internal.collect;

import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.config.AnalyticsError;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.data.DataProvider;
import io.bidmachine.analytics.internal.errors.ErrorReasonMapper;
import io.bidmachine.analytics.internal.export.DataDumpReader;
import io.bidmachine.analytics.internal.export.DirFileBytesReader;
import io.bidmachine.analytics.internal.export.FileBytesReader;
import io.bidmachine.analytics.internal.export.LogRecordsReader;
import io.bidmachine.analytics.internal.logs.LogSource;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Collector {

    public interface Reader {
        BytesValue read(ReaderConfig.Source source) throws Exception;
    }

    /** The folder that "dir_file" paths are relative to, and the data that "dump" reads. */
    public final File dir;
    public final DataProvider dataProvider = new DataProvider();
    public final List<BytesValue> collected = new ArrayList<>();
    public final List<ErrorReasonAnalytics> errors = new ArrayList<>();

    public Collector(File dir) {
        this.dir = dir;
    }

    /** Reads what the server's configuration asks for and posts each result back to it. */
    public void collectFrom(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String config;
        try {
            config = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        for (String line : config.split("\n")) {
            String[] parts = line.trim().split(" ", 2);
            if (!parts[0].isEmpty()) {
                collect(new ReaderConfig(parts[0], parts.length > 1 ? new ReaderConfig.Source.PathSource(parts[1]) : null));
            }
        }
        for (BytesValue value : collected) {
            post(url, value.getValue().toByteArray());
        }
        for (ErrorReasonAnalytics error : errors) {
            post(url + "?error=" + error.name(), new byte[0]);
        }
    }

    public void collect(ReaderConfig config) {
        Reader reader;
        switch (config.type) {
            case "file":
                reader = new FileBytesReader();
                break;
            case "dir_file":
                reader = new DirFileBytesReader(dir);
                break;
            case "log":
                reader = new LogRecordsReader(new LogSource());
                break;
            case "dump":
                reader = new DataDumpReader(dataProvider);
                break;
            default:
                reader = source -> {
                    throw new IllegalStateException("Unknown reader type " + config.type);
                };
        }
        AnalyticsError.Reason reason;
        try {
            collected.add(reader.read(config.source));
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

    private static void post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        connection.getResponseCode();
        connection.disconnect();
    }
}
