package unnamed

/** What disposes a registration made by an effect: unregisters the entry. */
class IndexedDisposableResult(@JvmField val entry: StateRegistry.Entry, @JvmField val index: Int) {
    fun dispose() {
        entry.unregister()
    }
}
