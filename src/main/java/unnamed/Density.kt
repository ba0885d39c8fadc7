package unnamed

/** Pixels per dp, and the user's font scale on top of it. */
class Density(@JvmField val density: Float, @JvmField val fontScale: Float)
