/*
 * Drives DispatchRunnable through three constructor shapes, each chosen by a trailing integer.
 * Opcodes 8 and 10 pass a MAX native-ad failure and load to a MaxNativeAdListener. Opcode 1 hands
 * a CrashEvent to a CrashReportCoordinator that writes under a temporary folder, and opcode 3 sets
 * up media metrics for a player. Each test builds the objects directly and then checks side
 * effects: recorded listener calls, file contents, or fields of the player and the session holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.metrics.LogSessionId;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deferred SDK calls of the merged runnable that no host runs: MAX native ads, Crashlytics events, media metrics (MAX's others run from its Unity bridge). */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Each test gets a fresh directory that JUnit deletes afterwards, so event files from one test
     * are not seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nativeAdResultsReachThePublishersListener() {
        List<String> calls = new ArrayList<>();
        MaxError error = new MaxError() {
            public int getCode() {
                return 204;
            }

            public String getMessage() {
                return "no fill";
            }
        };
        MaxAd ad = () -> "unit-1";
        MaxNativeAdListener nativeListener = new MaxNativeAdListener() {
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd a) {
                calls.add("native loaded " + a.getAdUnitId());
            }

            public void onNativeAdLoadFailed(String unit, MaxError e) {
                calls.add("native failed " + unit + " " + e.getCode());
            }
        };
        // Opcode 8 carries the unit and the error, and opcode 10 carries the view and the ad. The
        // expected strings show that the failure uses the unit argument (unit-2), while the
        // success reads the unit from the ad (unit-1).
        new DispatchRunnable(true, nativeListener, "unit-2", error, 8).run();
        new DispatchRunnable(true, nativeListener, new MaxNativeAdView(), ad, 10).run();
        assertEquals(List.of("native failed unit-2 204", "native loaded unit-1"), calls);
    }

    @Test
    public void nonFatalEventIsPersistedUnderItsSession() throws Exception {
        File root = folder.newFolder();
        CrashReportCoordinator coordinator = new CrashReportCoordinator(new ReportPersistence(root));
        // The boolean picks the file. False writes to s1/events and true writes to
        // s1/events_priority, both in a folder named after the session id.
        new DispatchRunnable(coordinator, new CrashEvent(5L, "caught"), new EventSession("s1"), false, 1).run();
        new DispatchRunnable(coordinator, new CrashEvent(6L, "urgent"), new EventSession("s1"), true, 1).run();
        String events = new String(Files.readAllBytes(new File(root, "s1/events").toPath()));
        // Passing the file content as the assertion message makes a failure print what was
        // actually written.
        assertTrue(events, events.contains("\"message\":\"caught\""));
        assertTrue(new String(Files.readAllBytes(new File(root, "s1/events_priority").toPath())).contains("urgent"));
    }

    @Test
    public void mediaMetricsSessionIsSetUpForThePlayer() {
        io.bidmachine.media3.exoplayer.y player = new io.bidmachine.media3.exoplayer.y();
        player.s_2 = new io.bidmachine.media3.exoplayer.analytics.e(null, player);
        io.bidmachine.media3.exoplayer.analytics.i holder = new io.bidmachine.media3.exoplayer.analytics.i(
                new com.moloco.sdk.acm.services.d(LogSessionId.LOG_SESSION_ID_NONE, 0));
        new DispatchRunnable(RuntimeEnvironment.getApplication(), player, holder, true, 3).run();
        assertEquals(1, player.s_2.f.listeners.size());
        assertNotEquals(LogSessionId.LOG_SESSION_ID_NONE, holder.b.b);
    }
}
