/*
 * Drives the period queue tracker by setting its playing, reading and loading ids and its queue
 * directly, then calling updatePeriods with a timeline. It checks the period-to-timeline map that
 * this builds, and separately checks the static matcher on content and ad period ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics period queue: which timeline each known period belongs to, and which period plays. */
@RunWith(RobolectricTestRunner.class)
public class MediaPeriodQueueTrackerTest {
    /**
     * A one-period timeline, so getUidOfPeriod(0) yields the uid that the playing id is built
     * from.
     */
    private static Timeline timeline() {
        return new SinglePeriodTimeline(1_000_000L, true, false, false, null, MediaItem.fromUri("https://example.org/a.mp4"));
    }

    @Test
    public void periodsMapToTheTimelineThatHoldsThemOrTheirLastOne() {
        Timeline first = timeline();
        Object uid = first.getUidOfPeriod(0);
        MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker(new Timeline.Period());
        MediaSource.MediaPeriodId playing = new MediaSource.MediaPeriodId(uid);
        // The uid other is in no timeline used here, so this id never gains a mapping.
        MediaSource.MediaPeriodId gone = new MediaSource.MediaPeriodId("other");
        tracker.playingPeriodId = playing;
        tracker.readingPeriodId = playing;
        tracker.loadingPeriodId = gone;
        // Playing and reading share one id, so the map gets a single entry for both.
        tracker.updatePeriods(first);
        assertSame(first, tracker.periodMapping.get(playing));
        assertFalse(tracker.periodMapping.containsKey(gone));

        // A period missing from the new timeline keeps the timeline it was last seen in.
        tracker.periodQueue = ImmutableList.of(gone);
        // Timeline.EMPTY holds neither id. Playing keeps first from the earlier update, and gone,
        // never mapped before, still has no entry; a size of 1 confirms nothing else was added.
        tracker.updatePeriods(Timeline.EMPTY);
        assertSame(first, tracker.periodMapping.get(playing));
        assertEquals(1, tracker.periodMapping.size());
    }

    @Test
    public void matchingPeriodComparesAdPositions() {
        // Content id with uid p, window sequence 4 and next ad group index 2; the last argument of
        // isMatchingPeriod must equal that 2, so 1 fails.
        MediaSource.MediaPeriodId content = new MediaSource.MediaPeriodId("p", 4L, 2);
        assertTrue(MediaPeriodQueueTracker.isMatchingPeriod(content, "p", false, -1, -1, 2));
        assertFalse(MediaPeriodQueueTracker.isMatchingPeriod(content, "p", false, -1, -1, 1));
        // Ad id in group 0 at index 1 with window sequence 7. It matches when the ad flag and both
        // indexes agree, yet uid q still fails.
        MediaSource.MediaPeriodId ad = new MediaSource.MediaPeriodId("p", 0, 1, 7L);
        assertTrue(MediaPeriodQueueTracker.isMatchingPeriod(ad, "p", true, 0, 1, -1));
        assertFalse(MediaPeriodQueueTracker.isMatchingPeriod(ad, "q", true, 0, 1, -1));
    }
}
