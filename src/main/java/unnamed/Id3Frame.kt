/*
 * Local alias for ExoPlayer's ID3 frame base class.
 */
package unnamed

typealias Id3Frame = com.google.android.exoplayer2.metadata.id3.Id3Frame
