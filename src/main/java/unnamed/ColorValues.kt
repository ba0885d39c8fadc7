package unnamed

/** Colours as Longs: the ARGB value in the high 32 bits (sRGB). */
object ColorValues {
    /** No colour: low bits set, which no ARGB colour has. */
    const val Unspecified: Long = 0x10L

    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    @JvmStatic
    fun alpha(color: Long): Float = ((toArgb(color) ushr 24) and 0xff) / 255f

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        val argb = (toArgb(color) and 0x00ffffff) or ((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 24)
        return CommonFunctions.colorFromArgb(argb)
    }

    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
