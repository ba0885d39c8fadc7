package unnamed

/** The drawing surface of a draw scope; positions are pixels, packed values as in Sizes. */
interface DrawCanvas {
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintHolder)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintHolder)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintHolder)
    fun drawPath(path: Path, paint: PaintHolder)
    fun drawImage(image: ImageBitmap, topLeft: Long, paint: PaintHolder)
    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: PaintHolder)
}
