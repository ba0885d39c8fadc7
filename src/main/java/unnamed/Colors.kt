package unnamed

/** Colours packed in a Long: an sRGB colour holds its ARGB int in the high 32 bits. */
object Colors {
    /** No colour given. */
    const val unspecified = 16L

    /** The same colour with its alpha replaced (0..1). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        val argb = ColorMath.toArgb(color)
        val a = Math.round(alpha.coerceIn(0f, 1f) * 255f)
        return ColorMath.pack((a shl 24) or (argb and 0xFFFFFF))
    }
}
