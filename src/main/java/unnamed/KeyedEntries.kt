package unnamed

/** Entries (KeyedEntry) to group by key and data (DispatchingFunction0 mode 24). */
class KeyedEntries(@JvmField val entries: List<Any?>)
