package unnamed

/** Builds the selection candidates of one track group. */
fun interface TrackInfoFactory {
    fun create(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupport: IntArray): ImmutableSeq
}
