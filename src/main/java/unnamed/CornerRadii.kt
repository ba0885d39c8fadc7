package unnamed

/** A corner's radii packed in a Long like Sizes: x high, y low. */
object CornerRadii {
    @JvmStatic
    fun x(radius: Long): Float = Sizes.width(radius)

    @JvmStatic
    fun y(radius: Long): Float = Sizes.height(radius)
}
