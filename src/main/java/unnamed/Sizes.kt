package unnamed

/** A size packed in a Long: the width's float bits high, the height's low. */
object Sizes {
    @JvmField
    val zero = pack(0f, 0f)

    /** No size yet: both halves NaN. */
    @JvmField
    val Unspecified = pack(Float.NaN, Float.NaN)

    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
