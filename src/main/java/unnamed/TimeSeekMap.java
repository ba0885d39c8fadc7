/*
 * Answers seek queries by pairing an array of times with an array of positions of the same length,
 * alongside a fixed duration. The constructor gives both containers one extra slot and calls d()
 * on them only when the first time is positive, then stores the arrays. getSeekPoints searches the
 * times for the requested time and returns the matching point, or the points on either side of it.
 * With no times, it returns ZERO twice and the map reports itself as not seekable.
 */
package unnamed;

import io.bidmachine.media3.common.util.m;

public final class TimeSeekMap implements SeekMap {
    public final m positions;
    public final long durationUs;
    public final m timesUs;

    public TimeSeekMap(long[] jArr, long[] jArr2, long j) {
        // The arrays must have equal length, because index k of one is paired with index k of the
        // other in every seek point.
        CommonUtils.checkArgument(jArr.length == jArr2.length);
        int length = jArr2.length;
        // An empty array, or a first time at or below zero, takes this plain branch; only a first
        // time above zero gets the larger size and the d() calls.
        if (length <= 0 || jArr2[0] <= 0) {
            this.positions = new m(length, 1);
            this.timesUs = new m(length, 1);
        } else {
            int i = length + 1;
            m mVar = new m(i, 1);
            this.positions = mVar;
            m mVar2 = new m(i, 1);
            this.timesUs = mVar2;
            mVar.d();
            mVar2.d();
        }
        this.positions.e(jArr);
        this.timesUs.e(jArr2);
        this.durationUs = j;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        m mVar = this.timesUs;
        int i = mVar.a;
        if (i == 0) {
            SeekPoint seekPoint = SeekPoint.ZERO;
            return new SeekPoints(seekPoint, seekPoint);
        }
        String label = MediaUtil.label;
        // Binary search: index of an entry equal to j, else the last entry below j, else 0
        int high = i - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            if (mVar.f(mid) < j) {
                low = mid + 1;
                continue;
            }
            high = mid - 1;
        }
        // The index stays 0 when every time is above j, since the search then ends with high at
        // -1. For times {0, 1000, 2000} and j=1500, the search ends with high=1; f(2) is not 1500,
        // so the index is 1.
        int index = 0;
        int next = high + 1;
        if (next < mVar.a && mVar.f(next) == j) {
            index = next;
        } else if (high != -1) {
            index = high;
        }
        long timeUs = mVar.f(index);
        SeekPoint seekPoint2 = new SeekPoint(timeUs, this.positions.f(index));
        // A second point is added only when the match is not exact and is not the last entry. In
        // the example above, this returns 1000 and 2000; a j past the last time returns the last
        // point twice.
        if (timeUs != j && index != mVar.a - 1) {
            return new SeekPoints(seekPoint2, new SeekPoint(mVar.f(index + 1), this.positions.f(index + 1)));
        }
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final boolean isSeekable() {
        // This is false exactly when a is 0, the same case in which getSeekPoints returns ZERO.
        return this.timesUs.a > 0;
    }
}
