package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** A layout node placed in passes (DispatchingFunction0 mode 17): its place order and its children's. */
class PlacedNode(@JvmField val measureHost: MeasureHost) {
    @JvmField
    var nextPlaceOrder = 0

    @JvmField
    var placeOrder = Int.MAX_VALUE

    @JvmField
    var previousPlaceOrder = Int.MAX_VALUE

    /** 2 while measured in the parent's measure block, 3 while in its layout block. */
    @JvmField
    var usageState = 0

    @JvmField
    var layoutDirection = LayoutDirection.Ltr

    @JvmField
    val placeDelegate = PlaceDelegate()

    @JvmField
    var isPlaced = true

    @JvmField
    var zOrderValid = true

    @JvmField
    var relayoutRequested = false

    private val childNodes = ObjectVector()

    fun children(): ObjectVector = childNodes

    fun addChild(child: PlacedNode) {
        if (childNodes.size == childNodes.content.size) childNodes.content = childNodes.content.copyOf(childNodes.size * 2)
        childNodes.content[childNodes.size++] = child
    }

    fun invalidateZOrder() {
        zOrderValid = false
    }

    fun requestRelayout() {
        relayoutRequested = true
    }

    fun markUnplaced() {
        isPlaced = false
    }

    class PlaceDelegate {
        @JvmField
        var isPlacedThisPass = false
    }

    fun interface MeasureHost {
        fun placementRequest(): PlacementRequest
    }

    /** The width and direction to place in, whose node gives the direction, and the placement block. */
    class PlacementRequest(@JvmField val parentWidth: Int, @JvmField val owner: Any, @JvmField val block: Any)
}
