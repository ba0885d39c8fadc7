package unnamed

object ElementDefaults {
    /** The element a chain starts with. */
    @JvmField
    val DEFAULT: ChainElement = object : ChainElement {}
}
