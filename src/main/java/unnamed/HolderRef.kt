package unnamed

/** A reference to a holder object. */
class HolderRef(@JvmField var holder: Any?)
