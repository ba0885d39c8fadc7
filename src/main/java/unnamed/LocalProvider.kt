package unnamed

/** Offers value under key to the scope below it. */
interface LocalProvider {
    val key: LocalKey<*>
    val value: Any?
}
