package unnamed

/** An entry grouped by its key together with its data (DispatchingFunction0 mode 24). */
class KeyedDataEntry(@JvmField val key: Any, @JvmField val data: Any?)
