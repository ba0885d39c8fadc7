package unnamed

/** The name of one stored preference; keys with the same name are equal. */
class PreferencesKey<T>(val name: String) {
    override fun equals(other: Any?): Boolean = other is PreferencesKey<*> && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
