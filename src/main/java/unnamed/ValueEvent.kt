package unnamed

/** Published after a counted value was emitted: the value's hash, its number and the value. */
data class ValueEvent(val hash: Int, val number: Int, val value: Any?)
