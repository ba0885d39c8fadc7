package unnamed

/** A transform origin: the pivot fractions packed as two floats' bits (x high, y low). */
class OriginValue(@JvmField val packed: Long)
