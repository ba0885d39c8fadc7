package unnamed

/** A suspend block of one value: invoke(value, continuation). */
interface MergedSuspendBlock : Function2<Any?, Any?, Any?>
