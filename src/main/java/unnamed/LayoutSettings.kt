package unnamed

/** The settings that a layout callback is handed: the laid-out size in pixels. */
class LayoutSettings(@JvmField val width: Int, @JvmField val height: Int)
