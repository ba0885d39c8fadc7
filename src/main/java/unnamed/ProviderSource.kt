package unnamed

/** A saveable value's holder: the value that its provider hands to the registry on save. */
class ProviderSource(@JvmField var value: Any?)
