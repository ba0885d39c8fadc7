package unnamed

/** The canvas and size that a CanvasDrawScope currently draws with. */
class CanvasDrawContext(private val scope: CanvasDrawScope) {
    val size: Long get() = scope.fillPaint.size
    val canvas: DrawCanvas get() = scope.fillPaint.canvas
}
