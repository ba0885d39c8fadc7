package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

/** The track whose samples a fragment carries. */
public final class TrackBundle {
    public final Track track;

    public TrackBundle(Track track) {
        this.track = track;
    }
}
