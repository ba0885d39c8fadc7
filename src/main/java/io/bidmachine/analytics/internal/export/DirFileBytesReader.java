/*
 * Reads the entire contents of a file under a fixed base directory into a BytesValue. Only
 * path-based sources are accepted, and the path is passed through FileNames.resolve before it is
 * joined to the directory. The stream is closed on both the success and the failure paths.
 */
package io.bidmachine.analytics.internal.export;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.util.FileNames;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.Failures;

public final class DirFileBytesReader implements Collector.Reader {

    private final File dir;

    public DirFileBytesReader(File dir) {
        this.dir = dir;
    }

    @Override
    public BytesValue read(ReaderConfig.Source request) throws IOException {
        // Any other source type is reported through Failures.illegalState and yields null.
        if (!(request instanceof ReaderConfig.Source.PathSource)) {
            Failures.illegalState("Check failed.");
            return null;
        }
        BytesValue.Builder builder = BytesValue.newBuilder();
        File file = new File(dir, FileNames.resolve(((ReaderConfig.Source.PathSource) request).getPath()));
        // A missing or unreadable file throws FileNotFoundException here, before any bytes are
        // read.
        FileInputStream st = new FileInputStream(file);

        ByteString content;
        try {
            content = ByteString.readFrom(st);
        } catch (Throwable error) {
            // On a read error the stream is closed without hiding that error, and the error is
            // rethrown.
            kotlin.io.CloseableKt.closeFinally(st, error);
            throw error;
        }
        st.close();
        return builder.setValue(content).build();
    }

}
