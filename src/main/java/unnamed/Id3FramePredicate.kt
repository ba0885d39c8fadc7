/*
 * Local alias for the ID3 decoder's predicate choosing which frames get decoded.
 */
package unnamed

typealias Id3FramePredicate = com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
