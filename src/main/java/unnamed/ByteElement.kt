package unnamed

/** A byte value repeated count times. */
class ByteElement(@JvmField val value: Byte, @JvmField val count: Int) : ChainElement
