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
}
