/*
 * Refers to ExoPlayer's TrackGroup under a local name, with no added behaviour.
 */
package unnamed

typealias MediaTrackGroup = com.google.android.exoplayer2.source.TrackGroup
