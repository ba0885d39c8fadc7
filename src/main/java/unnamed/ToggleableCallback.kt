package unnamed

/** A callback that can be switched on and off. */
open class ToggleableCallback(@JvmField var isEnabled: Boolean)
