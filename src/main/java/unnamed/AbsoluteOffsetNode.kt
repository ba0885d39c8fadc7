package unnamed

/** An absolute offset modifier (dp); rtlAware as in OffsetModifierNode. */
class AbsoluteOffsetNode(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)
