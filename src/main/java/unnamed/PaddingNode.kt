package unnamed

/** A padding modifier and its padding values. */
class PaddingNode(@JvmField val paddingValues: Any)
