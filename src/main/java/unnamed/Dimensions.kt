package unnamed

object Dimensions {
    /** A defined side as is; an undefined one as small as can be to fill (scale 1), as large to fit (2). */
    @JvmStatic
    fun toPx(side: Int?, scale: Int): Int = side ?: if (scale == 1) Int.MIN_VALUE else Int.MAX_VALUE
}
