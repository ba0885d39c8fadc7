package unnamed

/** Owns a lazily computed result. */
class LazyOwner(@JvmField val lazyResult: Lazy<Any?>)
