package unnamed

/** Saveable state providers by key: what a save asks for each key's current values. */
class StateRegistry {
    @JvmField
    val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun register(key: String, provider: () -> Any?): Entry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return Entry(key, provider)
    }

    inner class Entry(private val key: String, private val provider: () -> Any?) {
        fun unregister() {
            val list = providers[key] ?: return
            list.remove(provider)
            if (list.isEmpty()) providers.remove(key)
        }
    }
}
