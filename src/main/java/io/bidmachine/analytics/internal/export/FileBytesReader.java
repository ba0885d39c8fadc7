/*
 * Reads a whole file into a BytesValue, like DirFileBytesReader but with no base directory: the
 * resolved path is opened as given. Non-path sources are reported as an illegal state and yield
 * null.
 */
package io.bidmachine.analytics.internal.export;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.util.FileNames;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.Failures;

public final class FileBytesReader implements Collector.Reader {

    @Override
    public BytesValue read(ReaderConfig.Source request) throws IOException {
        if (!(request instanceof ReaderConfig.Source.PathSource)) {
            Failures.illegalState("Check failed.");
            return null;
        }
        BytesValue.Builder builder = BytesValue.newBuilder();
        // A relative resolved path is taken against the process working directory, following the
        // FileInputStream rules.
        FileInputStream stream = new FileInputStream(FileNames.resolve(((ReaderConfig.Source.PathSource) request).getPath()));

        ByteString content;
        try {
            content = ByteString.readFrom(stream);
        } catch (Throwable error) {
            // Closes the stream while keeping the read error as the primary one, then rethrows it.
            kotlin.io.CloseableKt.closeFinally(stream, error);
            throw error;
        }
        stream.close();
        return builder.setValue(content).build();
    }

}
