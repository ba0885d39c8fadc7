package unnamed

/** A draw node whose drawing is cached: the cache block runs against its scope to make the draw result. */
class CachedDrawNode(@JvmField var cache: Cache?, @JvmField var drawParams: Any?) {
    @JvmField
    var cacheInvalid = true

    class Cache(@JvmField val block: (Scope) -> Unit) {
        @JvmField
        val scope = Scope()
    }

    class Scope {
        @JvmField
        var params: Any? = null

        @JvmField
        var drawResult: Any? = null
    }
}
