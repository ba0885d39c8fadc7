package unnamed

/** A position packed in a Long like Sizes: x high, y low. */
object Offsets {
    @JvmStatic
    fun x(offset: Long): Float = Sizes.width(offset)

    @JvmStatic
    fun y(offset: Long): Float = Sizes.height(offset)
}
