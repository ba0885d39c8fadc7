/*
 * Seek map for an AVI extractor that always reports itself seekable, with a fixed duration. It
 * resolves a seek time by asking every chunk reader of the extractor for seek points and keeping
 * the set that starts earliest in the file.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.avi.AviExtractor;

public final class AviSeekMap implements SeekMap {
    public final AviExtractor extractor;
    public final long durationUs;

    public AviSeekMap(AviExtractor extractor, long durationUs) {
        this.extractor = extractor;
        this.durationUs = durationUs;
    }

    public final boolean isSeekable() {
        return true;
    }

    public final long getDurationUs() {
        return this.durationUs;
    }

    public final com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getSeekPoints(long timeUs) {
        AviExtractor avi = this.extractor;
        com.google.android.exoplayer2.extractor.SeekMap.SeekPoints points = AviChunkReaders.seekPoints(avi, 0, timeUs);
        // Strict < keeps the lower-indexed reader on ties; e.g. readers at byte positions 5000 and
        // 3200 give 3200.
        for (int i = 1; AviChunkReaders.count(avi) > i; i++) {
            com.google.android.exoplayer2.extractor.SeekMap.SeekPoints candidate = AviChunkReaders.seekPoints(avi, i, timeUs);
            if (candidate.first.position < points.first.position) {
                points = candidate;
            }
        }
        return points;
    }
}
