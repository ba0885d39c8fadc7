package unnamed

import androidx.compose.runtime.MutableState

/** Holds a Boolean state that DispatchingFunction0 mode 4 flips. */
class ToggleHolder(@JvmField val toggleState: MutableState<Any?>)
