package unnamed

/** A node drawn in its own layer, wrapped by an outer one whose layer it invalidates. */
class LayerNode(@JvmField val wrappedBy: LayerNode?) {
    @JvmField
    var layerValid = true

    fun invalidateLayer() {
        layerValid = false
    }

    companion object {
        /** The scope that layer property blocks are run on. */
        @JvmField
        val graphicsScope = HashMap<String, Any?>()
    }
}
