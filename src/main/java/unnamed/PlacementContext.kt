package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** The shared placement scope: the parent width and layout direction that placement blocks read. */
object PlacementContext {
    @JvmField
    var parentWidth = 0

    @JvmField
    var layoutDirection = LayoutDirection.Ltr

    @JvmStatic
    val instance: PlacementContext
        get() = this

    /** Places the item at x, y. */
    @JvmStatic
    fun place(placeable: PlaceableItem, x: Int, y: Int, zIndex: Float) {
        placeable.x = x
        placeable.y = y
        placeable.zIndex = zIndex
    }

    /** Places the item at x, y, with x mirrored within the parent width in right-to-left layouts. */
    @JvmStatic
    fun placeRelative(scope: PlacementContext, placeable: PlaceableItem, x: Int, y: Int) {
        val placedX = if (scope.layoutDirection == LayoutDirection.Ltr) x else scope.parentWidth - placeable.width - x
        place(placeable, placedX, y, 0f)
    }
}
