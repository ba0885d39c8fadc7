package unnamed

import androidx.compose.runtime.State

/** Reads through to an inner state. */
class NestedValueHolder(@JvmField val inner: State<Any?>)
