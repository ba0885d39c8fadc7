package unnamed

/** A graphics layer's properties that a layer block sets. */
class LayerProperties {
    @JvmField
    var alpha = 1f

    @JvmField
    var scaleX = 1f

    @JvmField
    var scaleY = 1f

    /** The pivot as packed fractions (x in the high 32 bits, y in the low). */
    @JvmField
    var transformOrigin = 0L
}
