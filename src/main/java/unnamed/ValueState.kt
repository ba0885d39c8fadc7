package unnamed

/** A mutable state cell of the UI code: the value that readers see. */
class ValueState(@JvmField var value: Any?)
