package unnamed

object Rounding {
    /** Rounds to the nearest whole number, halves up. */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
