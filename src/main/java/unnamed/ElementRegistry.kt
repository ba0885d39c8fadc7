package unnamed

object ElementRegistry {
    /** The registry's marker object. */
    @JvmField
    val marker = Any()
}
