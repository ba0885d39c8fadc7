package unnamed

import kotlin.math.roundToInt

object Rounding {
    /** Rounds to the nearest whole number, halves up. */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
