package unnamed

/** A read-only view of stored preferences, keyed by typed names. */
abstract class Preferences {
    abstract val asMap: Map<PreferencesKey<*>, Any>

    abstract operator fun <T> get(key: PreferencesKey<T>): T?
}
