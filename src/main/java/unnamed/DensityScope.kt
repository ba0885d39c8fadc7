package unnamed

/** The screen density and the user's font scale, which turn sp sizes into pixels. */
class DensityScope(@JvmField val density: Float, @JvmField val fontScale: Float) {
    fun toPx__R2X_6o(sp: Long): Float = TextUnitUtil.value(sp) * fontScale * density
}
