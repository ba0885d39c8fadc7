/*
 * Tracks the player's queue of media period ids and the playing, reading and loading ids, and
 * keeps a map from each tracked id to a timeline that contains its period. getCurrentMediaPeriodId
 * resolves which queued id matches the player's current period and ad state. updatePeriods
 * rebuilds the map against a new timeline. Where the new timeline no longer holds a tracked
 * period, it falls back to the timeline previously recorded for it.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class MediaPeriodQueueTracker {
    /**
     * Scratch period that getCurrentMediaPeriodId fills in place through Timeline.getPeriod.
     */
    public final Timeline.Period period;
    public ImmutableList periodQueue;
    public ImmutableMap periodMapping;
    public MediaSource.MediaPeriodId playingPeriodId;
    public MediaSource.MediaPeriodId readingPeriodId;
    public MediaSource.MediaPeriodId loadingPeriodId;

    public MediaPeriodQueueTracker(Timeline.Period period) {
        this.period = period;
        // Both start empty rather than null, so updatePeriods and map lookups work before any
        // queue is set.
        this.periodQueue = ImmutableList.of();
        this.periodMapping = ImmutableMap.of();
    }

    /**
     * Returns the first queued id that matches the player's current period uid and ad position.
     * When the queue is empty, it falls back to mediaPeriodId if that one matches. Otherwise it
     * returns null.
     */
    public static MediaSource.MediaPeriodId getCurrentMediaPeriodId(Player player, ImmutableList queue, MediaSource.MediaPeriodId mediaPeriodId, Timeline.Period period) {
        Object obj;
        Timeline currentTimeline = player.getCurrentTimeline();
        int currentPeriodIndex = player.getCurrentPeriodIndex();
        if (currentTimeline.isEmpty()) {
            obj = null;
        } else {
            obj = currentTimeline.getUidOfPeriod(currentPeriodIndex);
        }
        // The getPeriod call fills period before the argument reads its window offset, so the
        // subtraction uses the current period. For example, a position of 10,000 ms becomes
        // 10,000,000 us, and a window offset of 2,000,000 us leaves 8,000,000 us into the period.
        int adGroupIndexAfterPosition = (player.isPlayingAd() || currentTimeline.isEmpty()) ? -1 : currentTimeline.getPeriod(currentPeriodIndex, period).getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (int i = 0; i < queue.size(); i++) {
            MediaSource.MediaPeriodId candidate = (MediaSource.MediaPeriodId) queue.get(i);
            if (isMatchingPeriod(candidate, obj, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndexAfterPosition)) {
                return candidate;
            }
        }
        // The fallback is used only when the queue is empty; a non-empty queue with no match gives
        // null.
        if (!queue.isEmpty() || mediaPeriodId == null || !isMatchingPeriod(mediaPeriodId, obj, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndexAfterPosition)) {
            return null;
        }
        return mediaPeriodId;
    }

    /**
     * The uid must always match. While an ad plays, the id must name the same ad group and ad
     * index. During content, the id must not be an ad id (adGroupIndex -1) and must expect the
     * same next ad group.
     */
    public static boolean isMatchingPeriod(MediaSource.MediaPeriodId mediaPeriodId, Object obj, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!mediaPeriodId.periodUid.equals(obj)) {
            return false;
        }
        if (isPlayingAd && mediaPeriodId.adGroupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup) {
            return true;
        }
        // This also rejects an ad that is playing but whose group or index differs.
        if (isPlayingAd || mediaPeriodId.adGroupIndex != -1 || mediaPeriodId.nextAdGroupIndex != nextAdGroupIndex) {
            return false;
        }
        return true;
    }

    /**
     * Maps the id to the given timeline if that timeline contains its period, and otherwise to the
     * timeline mapped before. A null id, or one unknown to both, is left out.
     */
    public final void addPeriod(ImmutableMap.Builder builder, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            builder.put(mediaPeriodId, timeline);
            return;
        }
        // This reads the old mapping, which updatePeriods replaces only after all adds are done.
        Timeline cachedTimeline = (Timeline) this.periodMapping.get(mediaPeriodId);
        if (cachedTimeline != null) {
            builder.put(mediaPeriodId, cachedTimeline);
        }
    }

    /**
     * Rebuilds the mapping for the queued ids and the playing, reading and loading ids against the
     * given timeline.
     */
    public final void updatePeriods(Timeline timeline) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        if (this.periodQueue.isEmpty()) {
            addPeriod(builder, this.readingPeriodId, timeline);
            // The equality checks stop the same id from being put twice, which
            // ImmutableMap.Builder rejects at build time.
            if (!Objects.equal(this.loadingPeriodId, this.readingPeriodId)) {
                addPeriod(builder, this.loadingPeriodId, timeline);
            }
            if (!Objects.equal(this.playingPeriodId, this.readingPeriodId) && !Objects.equal(this.playingPeriodId, this.loadingPeriodId)) {
                addPeriod(builder, this.playingPeriodId, timeline);
            }
        } else {
            for (int i = 0; i < this.periodQueue.size(); i++) {
                addPeriod(builder, (MediaSource.MediaPeriodId) this.periodQueue.get(i), timeline);
            }
            // The playing id is added separately only if the queue does not already hold it, for
            // the same duplicate-key reason.
            if (!this.periodQueue.contains(this.playingPeriodId)) {
                addPeriod(builder, this.playingPeriodId, timeline);
            }
        }
        this.periodMapping = builder.build();
    }
}
