package unnamed

/** Padding values in dp, by side (start and end follow the layout direction). */
class FixedPadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)
