package unnamed

/** Wraps a target (DispatchingFunction0 mode 12). */
class TargetWrapper(@JvmField val target: WrappedTarget)
