package unnamed

/** A value resolved by a LazyOwner. */
class ResolvedValue(@JvmField val value: Any?)
