package unnamed

/** The keys that focus nodes provide and read. */
object ActivityKeys {
    /** The nearest enclosing ActivityNode. */
    @JvmField
    val parentKey = LocalKey<Any?>()
}
