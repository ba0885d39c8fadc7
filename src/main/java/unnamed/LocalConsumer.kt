package unnamed

/** Told when the scope of values above it changes. */
interface LocalConsumer {
    fun onScopeChanged(scope: LocalScope)
}
