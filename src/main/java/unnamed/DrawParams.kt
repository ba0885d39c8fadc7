package unnamed

/** What a draw scope draws with: density, layout direction, canvas and packed size. */
class DrawParams {
    lateinit var density: Density
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    lateinit var canvas: DrawCanvas
    var size: Long = 0L
}
