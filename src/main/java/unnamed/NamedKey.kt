package unnamed

/** A map key that stands for a name. */
data class NamedKey(val name: String)
