package unnamed

/** A measured layout child: its size, and where its parent placed it. */
class PlaceableItem(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var x = 0

    @JvmField
    var y = 0

    @JvmField
    var zIndex = 0f
}
