package unnamed

import kotlin.math.pow

/** Alpha compositing and relative luminance of the packed sRGB colours of Colors. */
object ColorMath {
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    @JvmStatic
    fun pack(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32

    /** Draws the foreground over the background (source-over). */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long {
        val fg = toArgb(foreground)
        val bg = toArgb(background)
        val fa = (fg ushr 24) / 255f
        val ba = (bg ushr 24) / 255f
        val a = fa + ba * (1f - fa)
        fun channel(shift: Int): Int {
            if (a == 0f) return 0
            val f = (fg shr shift and 0xFF) * fa
            val b = (bg shr shift and 0xFF) * ba * (1f - fa)
            return Math.round((f + b) / a).coerceIn(0, 255)
        }
        return pack((Math.round(a * 255f) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0))
    }

    /** The relative luminance (0..1) of the WCAG contrast formula. */
    @JvmStatic
    fun luminance(color: Long): Float {
        val argb = toArgb(color)
        fun linear(shift: Int): Double {
            val c = (argb shr shift and 0xFF) / 255.0
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        return (0.2126 * linear(16) + 0.7152 * linear(8) + 0.0722 * linear(0)).toFloat().coerceIn(0f, 1f)
    }
}
