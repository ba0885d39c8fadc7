/*
 * Gives ExoPlayer's Log utility a local name; the alias adds no behaviour.
 */
package unnamed

typealias MediaLog = com.google.android.exoplayer2.util.Log
