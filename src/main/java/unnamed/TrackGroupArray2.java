/*
 * Immutable list of TrackGroup values with value equality and a lazily cached hash code. The
 * constructor copies the given groups into an ImmutableList and compares every pair. It logs an
 * error for each identical pair but keeps all of them.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Log;
import com.google.common.collect.ImmutableList;

public final class TrackGroupArray2 {
    public static final TrackGroupArray2 EMPTY = new TrackGroupArray2(new TrackGroup[0]);
    /**
     * 0 means not yet computed, so a list whose hash really is 0 is recomputed on every hashCode
     * call.
     */
    public int hashCodeCache;
    public final int length;
    public final ImmutableList<TrackGroup> trackGroups;

    static {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        Integer.toString(0, 36);
    }

    public TrackGroupArray2(TrackGroup... trackGroupArr) {
        this.trackGroups = ImmutableList.copyOf(trackGroupArr);
        // Taken from the input array, so it equals trackGroups.size().
        this.length = trackGroupArr.length;
        int i = 0;
        // The pairwise check over i < j costs n(n-1)/2 equals calls; for example, 4 groups give 6
        // comparisons. Duplicates are only logged, and the array is still built with them.
        while (i < this.trackGroups.size()) {
            int next = i + 1;
            for (int j = next; j < this.trackGroups.size(); j++) {
                if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(j))) {
                    Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = next;
        }
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                TrackGroupArray2 trackGroupArray2 = (TrackGroupArray2) obj;
                // length is compared first as a cheap check before the element-by-element list
                // comparison.
                if (this.length == trackGroupArray2.length && this.trackGroups.equals(trackGroupArray2.trackGroups)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCodeCache;
        if (i == 0) {
            int hashCode = this.trackGroups.hashCode();
            this.hashCodeCache = hashCode;
            return hashCode;
        }
        return i;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
