package unnamed

/** Draw calls on a canvas of a given size, in a density and layout direction. */
interface DrawScope {
    val drawContext: CanvasDrawContext
    val density: Float
    val layoutDirection: LayoutDirection
    val fontScale: Float

    /** The packed size (see Sizes) of the area drawn on. */
    fun drawSize(): Long = drawContext.size

    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: Stroke)

    fun drawImage(image: ImageBitmap, topLeft: Long, style: DrawStyle)

    fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle)

    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int)

    fun drawImageRect(
        image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
        alpha: Float, colorFilter: ColorFilter?, filterQuality: Int
    )

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle)
}
