package unnamed

/** A colour filter that a draw applies, over the platform's filter. */
class ColorFilter(@JvmField val nativeColorFilter: android.graphics.ColorFilter)
