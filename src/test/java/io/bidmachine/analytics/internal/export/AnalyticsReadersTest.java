package io.bidmachine.analytics.internal.export;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.bidmachine.host.BidMachineHost;
import io.bidmachine.server.BidMachineServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's analytics collector runs the readers that its server configures and posts what they read. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BidMachineServer server;

    @Before
    public void setUp() throws Exception {
        server = new BidMachineServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachConfiguredReaderReadsItsSourceOrReportsWhyNot() throws Exception {
        File dump = new File(context.getFilesDir(), "dump.txt");
        Files.write(dump.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        File log = new File(context.getFilesDir(), "log.txt");
        Files.write(log.toPath(), "garbage\n03-04 10:11:12.345  100  200 E BidMachine: boom\n".getBytes(StandardCharsets.UTF_8));
        server.analyticsReaders.addAll(List.of("file " + dump.getPath(), "dir_file dump.txt", "log " + log.getPath(),
            "dir_file none.txt", "log " + dump.getPath(), "dump", "file", "zip"));

        BidMachineHost.initialize(context, server.getUrl());
        waitFor(() -> server.analyticsErrors.size() == 5);

        assertEquals("abc", new String(server.analytics.get(0), StandardCharsets.UTF_8));
        assertEquals("abc", new String(server.analytics.get(1), StandardCharsets.UTF_8));
        byte[] records = server.analytics.get(2);
        // one record (field 1), whose tag (field 2) is "BidMachine"
        assertEquals(0x0A, records[0]);
        assertTrue(new String(records, StandardCharsets.UTF_8).contains("\u0012\nBidMachine\u001a\u0001E\"\u0004boom"));
        assertEquals(List.of("ERROR_REASON_ANALYTICS_READER_NO_ACCESS", "ERROR_REASON_ANALYTICS_READER_NO_CONTENT",
            "ERROR_REASON_ANALYTICS_READER_NO_CONTENT", "ERROR_REASON_ANALYTICS_READER_UNDEFINED",
            "ERROR_REASON_ANALYTICS_READER_UNDEFINED"), server.analyticsErrors);
    }
}
