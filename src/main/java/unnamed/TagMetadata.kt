/*
 * Gives ExoPlayer's Metadata class a local name in this package.
 */
package unnamed

typealias TagMetadata = com.google.android.exoplayer2.metadata.Metadata
