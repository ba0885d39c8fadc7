package unnamed

/** ExoPlayer's parsable byte array (ParsableBuffer and PacketBuffer elsewhere). */
typealias ByteScanner = com.google.android.exoplayer2.util.ParsableByteArray
