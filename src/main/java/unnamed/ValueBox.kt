package unnamed

class ValueBox(@JvmField var value: Any?)
