package io.bidmachine.analytics.internal.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.analytics.internal.config.ReaderConfig;
import io.bidmachine.analytics.internal.data.DataProvider;
import io.bidmachine.analytics.internal.data.DataSnapshot;
import io.bidmachine.analytics.internal.logs.LogSource;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics collector runs each reader over its source, as the SDK does. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReadersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Collector collector = new Collector();

    private String text(int i) {
        return new String(collector.collected.get(i).getValue().toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void fileReadersReadWholeFilesAndReportMissingOnes() throws Exception {
        File file = tmp.newFile("dump.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));

        collector.collect(new FileBytesReader(), new ReaderConfig.Source.PathSource(file.getPath()));
        collector.collect(new DirFileBytesReader(tmp.getRoot()), new ReaderConfig.Source.PathSource("dump.txt"));
        collector.collect(new DirFileBytesReader(tmp.getRoot()), new ReaderConfig.Source.PathSource("none.txt"));

        assertEquals("abc", text(0));
        assertEquals("abc", text(1));
        assertEquals(Collections.singletonList(ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_ACCESS), collector.errors);
    }

    @Test
    public void logReaderKeepsParsedLinesAndFailsWithoutRecords() throws Exception {
        File log = tmp.newFile("log.txt");
        Files.write(log.toPath(), ("garbage\n"
                + "03-04 10:11:12.345  100  200 E BidMachine: boom\n").getBytes(StandardCharsets.UTF_8));
        File empty = tmp.newFile("empty.txt");
        Files.write(empty.toPath(), "not a log line\n".getBytes(StandardCharsets.UTF_8));

        collector.collect(new LogRecordsReader(new LogSource()), new ReaderConfig.Source.PathSource(log.getPath()));
        collector.collect(new LogRecordsReader(new LogSource()), new ReaderConfig.Source.PathSource(empty.getPath()));

        byte[] bytes = collector.collected.get(0).getValue().toByteArray();
        // one record (field 1), whose tag (field 2) is "BidMachine"
        assertEquals(0x0A, bytes[0]);
        assertTrue(text(0).contains("\u0012\nBidMachine\u001a\u0001E\"\u0004boom"));
        assertEquals(Collections.singletonList(ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_CONTENT), collector.errors);
    }

    @Test
    public void dataDumpReaderNeedsANonEmptySnapshot() {
        DataProvider provider = new DataProvider();
        collector.collect(new DataDumpReader(provider), null);
        provider.update(new DataSnapshot(Collections.emptyMap()));
        collector.collect(new DataDumpReader(provider), null);
        provider.update(new DataSnapshot(Collections.singletonMap("fps", 60)));
        collector.collect(new DataDumpReader(provider), null);

        assertArrayEquals("{\"fps\":60}".getBytes(StandardCharsets.UTF_8), collector.collected.get(0).getValue().toByteArray());
        assertEquals(2, collector.errors.size());
        assertEquals(ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_CONTENT, collector.errors.get(1));
    }

    @Test
    public void nonPathSourceIsInvalid() {
        collector.collect(new FileBytesReader(), null);
        assertEquals(Collections.singletonList(ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_UNDEFINED), collector.errors);
    }
}
