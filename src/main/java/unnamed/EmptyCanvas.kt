/*
 * Each of the six draw overrides ends in one private helper that throws
 * UnsupportedOperationException, so a draw with no real canvas attached fails at once.
 */
package unnamed

/** The canvas of a draw scope that has not been given one: every draw is refused. */
class EmptyCanvas : DrawCanvas {
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintHolder) = refuse()
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintHolder) = refuse()
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintHolder) = refuse()
    override fun drawPath(path: Path, paint: PaintHolder) = refuse()
    override fun drawImage(image: ImageBitmap, topLeft: Long, paint: PaintHolder) = refuse()
    override fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: PaintHolder) = refuse()

    /**
     * Declared as Nothing, so each override can be an expression body whatever its return type; no
     * draw returns normally.
     */
    private fun refuse(): Nothing = throw UnsupportedOperationException()
}
