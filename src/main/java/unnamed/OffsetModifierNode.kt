package unnamed

/** An offset modifier (dp); an rtlAware offset is mirrored in right-to-left layouts. */
class OffsetModifierNode(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)
