package unnamed

/** An ID3 tag header: its version, whether its frames are unsynchronized, and their size. */
class Id3Header(@JvmField val majorVersion: Int, @JvmField val isUnsynchronized: Boolean, @JvmField val framesSize: Int)
