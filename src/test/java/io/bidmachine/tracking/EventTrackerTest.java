package io.bidmachine.tracking;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.utils.BidError;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private BidMachineServer server;
    private EventTracker tracker;

    @Before
    public void setUp() throws Exception {
        server = new BidMachineServer().start();
        BrokenCreativeHelper session = new BrokenCreativeHelper(
            server.enableEvents(TrackEventType.AdUnitShown.getActionValue()));
        tracker = new EventTracker("ad-1", new com.moloco.sdk.acm.eventprocessing.d(session)) {
        };
        tracker.trackingUrls.put(TrackEventType.AdUnitShown,
            new ArrayList<>(List.of(server.getUrl() + "/track/shown?a=${BM_EVENT_ACTION}&d=${BM_EVENT_DURATION}")));
        tracker.trackingUrls.put(TrackEventType.Error,
            new ArrayList<>(List.of(server.getUrl() + "/track/error?a=${BM_EVENT_ACTION}&e=${BM_ERROR_REASON}")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFinishedEventIsTimedReportedAndFiresItsTrackingUrls() throws Exception {
        tracker.eventStart(TrackEventType.AdUnitShown, null);
        Thread.sleep(50);
        tracker.eventFinish(TrackEventType.AdUnitShown, AdsType.Interstitial, null, null);
        waitFor(() -> server.events.size() == 1 && server.trackedUrls.size() == 1);

        SDKEvent event = server.events.get(0);
        assertEquals(TrackEventType.AdUnitShown.getActionValue(), event.getAction());
        String url = server.trackedUrls.get(0);
        assertTrue(url, url.startsWith("/track/shown?a=11&d="));
        assertTrue(url, Long.parseLong(url.substring(url.indexOf("d=") + 2)) >= 50);
    }

    @Test
    public void anErrorFiresTheErrorUrlsUnlessUntrackableAndADisabledActionSendsNoEvent() throws Exception {
        tracker.eventFinish(TrackEventType.AdUnitLoadFinish, null, null, new BidError(7, "quiet", false, null));
        tracker.eventFinish(TrackEventType.AdUnitLoadFinish, null, null, BidError.create("broken"));
        waitFor(() -> server.trackedUrls.size() == 1);
        Thread.sleep(200);

        assertEquals(List.of("/track/error?a=7&e=0"), server.trackedUrls);
        assertEquals(0, server.events.size());
    }
}
