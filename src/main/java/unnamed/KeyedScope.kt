package unnamed

/** A value provided under a key (a TypedHolder of kind 19) to the scopes below it. */
class KeyedScope(@JvmField val key: TypedHolder, @JvmField var value: Any?)
