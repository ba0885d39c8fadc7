package unnamed

import com.google.android.exoplayer2.Format

/** One track of a group as a selection candidate and its support. */
class TrackCandidate(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: MediaTrackGroup,
    @JvmField val trackIndex: Int,
    params: TrackSelectionParams,
    @JvmField val formatSupport: Int
) {
    @JvmField
    val format: Format = trackGroup.getFormat(trackIndex)
}
