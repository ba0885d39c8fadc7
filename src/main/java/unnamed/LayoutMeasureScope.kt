package unnamed

import kotlin.math.roundToInt

/** A layout's measure scope: the density, and its owner's layout direction. */
class LayoutMeasureScope(@JvmField val density: Float, @JvmField val owner: Owner) {
    /** The dp value in whole pixels. */
    fun roundToPx_0680j_4(dp: Float): Int = (dp * density).roundToInt()

    class Owner(@JvmField var layoutDirection: LayoutDirection)
}
