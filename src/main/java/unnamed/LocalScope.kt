package unnamed

/** What the providers above a consumer offer, read by key. */
fun interface LocalScope {
    fun read(key: LocalKey<*>): Any?
}
