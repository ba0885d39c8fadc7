package unnamed

/** A map entry made of a key and a value. */
data class KeyedEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>
