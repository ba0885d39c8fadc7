package unnamed

/** A holder of a swipe's settled value. */
class TargetValueHolder(@JvmField val currentValue: ValueState)
