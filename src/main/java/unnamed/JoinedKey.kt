package unnamed

/** A key and its data as one key. */
data class JoinedKey(val key: Any?, val data: Any?)
