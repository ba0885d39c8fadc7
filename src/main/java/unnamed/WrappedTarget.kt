package unnamed

/** A target that is handed on inside a TargetWrapper. */
open class WrappedTarget
