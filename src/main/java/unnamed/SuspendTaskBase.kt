package unnamed

/** A suspend task's base: the shared suspend lambda [SuspendLambda]. */
typealias SuspendTaskBase = SuspendLambda
