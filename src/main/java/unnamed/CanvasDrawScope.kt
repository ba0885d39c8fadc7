/*
 * Renders arcs, rectangles, rounded rectangles, paths and images onto the canvas stored in
 * fillPaint, turning packed offset and size values into left, top, right and bottom edges. Each
 * draw call gets a paint for its style from obtainPaint. setupPaint (solid color) or selectPaint
 * (brush or image) then brings that paint up to date before the canvas call. Two paints are
 * created lazily, one for Fill and one for Stroke, and both are reused across calls, so each draw
 * overwrites whatever the previous draw left on the shared paint. The extension helpers write a
 * paint property only when its current value differs.
 */
package unnamed

import android.graphics.Paint

/**
 * [DrawScope] that draws straight onto the canvas held by its draw parameters.
 */
class CanvasDrawScope() : DrawScope {

    /**
     * Created on the first Fill draw and kept for later ones; strokePaint does the same for Stroke
     * styles. Both are mutated on every call, so a held reference always reflects the latest draw.
     */
    var fillPaint2: PaintHolder? = null
    var strokePaint: PaintHolder? = null

    /**
     * Holds density, layout direction, target canvas and size: every draw goes to its canvas, and
     * density, fontScale and layoutDirection read from it. Draws issued before canvas is replaced
     * land on the EmptyCanvas set here.
     */
    val fillPaint: DrawParams = DrawParams().apply {
        density = DensityDefaults.standard
        layoutDirection = LayoutDirection.Ltr
        canvas = EmptyCanvas()
        size = Sizes.zero
    }

    /**
     * Declared after fillPaint, so by the time this context is built from the scope, the draw
     * params already exist.
     */
    override val drawContext: CanvasDrawContext = CanvasDrawContext(this)

    override val density: Float
        get() = fillPaint.density.density

    override val layoutDirection: LayoutDirection
        get() = fillPaint.layoutDirection

    override val fontScale: Float
        get() = fillPaint.density.fontScale

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: Stroke,
    ) {
        // Bounds come from topLeft plus size: topLeft (10, 20) with size (30, 40) gives left 10,
        // top 20, right 40, bottom 60.
        fillPaint.canvas.drawArc(
            Offsets.x(topLeft),
            Offsets.y(topLeft),
            Offsets.x(topLeft) + Sizes.width(size),
            Offsets.y(topLeft) + Sizes.height(size),
            startAngle,
            sweepAngle,
            setupPaint(color, style = style)
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        style: DrawStyle
    ) {
        // Passes a null brush and the default alpha of 1, so setBrush only resets alpha to 1 if
        // needed, along with color filter, blend mode and bitmap filtering.
        fillPaint.canvas.drawImage(
            image,
            topLeft,
            selectPaint(null, style = style, filterQuality = 1)
        )
    }

    override fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle) {
        fillPaint.canvas.drawPath(
            path,
            selectPaint(
                brush,
                style = style,
                alpha = alpha,
                filterQuality = 1
            )
        )
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        fillPaint.canvas.drawRect(
            Offsets.x(topLeft),
            Offsets.y(topLeft),
            Offsets.x(topLeft) + Sizes.width(size),
            Offsets.y(topLeft) + Sizes.height(size),
            setupPaint(color, style = style, alpha = alpha, colorFilter = colorFilter, blendMode = blendMode)
        )
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ) {
        fillPaint.canvas.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            selectPaint(
                null,
                style = Fill,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality
            )
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle
    ) {
        fillPaint.canvas.drawRoundRect(
            Offsets.x(topLeft),
            Offsets.y(topLeft),
            Offsets.x(topLeft) + Sizes.width(size),
            Offsets.y(topLeft) + Sizes.height(size),
            CornerRadii.x(cornerRadius),
            CornerRadii.y(cornerRadius),
            setupPaint(color, style = style)
        )
    }

    /**
     * Solid-color path: applies the color with alpha folded in, the color filter and the blend
     * mode. blendMode defaults to 3, the same value setBrush always writes.
     */
    private fun setupPaint(
        color: Long,
        style: DrawStyle,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    ): PaintHolder {
        return obtainPaint(style)!!.setColor(color, alpha, colorFilter, blendMode)
    }

    private fun selectPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        filterQuality: Int
    ): PaintHolder {
        // drawSize() is what brush.applyTo receives as its size argument.
        return obtainPaint(style)!!.setBrush(brush, drawSize(), alpha, colorFilter, filterQuality)
    }

    private fun obtainPaint(style: DrawStyle): PaintHolder? {
        // Fill is matched by equality and Stroke by type, since each Stroke carries its own width,
        // cap, miter and join.
        return when (style) {
            Fill -> {
                if (fillPaint2 == null) {
                    fillPaint2 = Paints.create().apply {
                        this.setStyle(0)
                    }
                }
                fillPaint2
            }
            is Stroke -> {
                strokePaint.let { paint ->
                    val stroke = if (paint == null) {
                        Paints.create().apply { this.setStyle(1) }
                            .also { strokePaint = it }
                    } else {
                        paint
                    }
                    // Stroke settings are reapplied on every call, whether the paint is new or
                    // reused, because a cached paint may still hold an earlier stroke's values.
                    stroke.setStroke(style)
                    stroke
                }
            }
            else -> {
                WhenErrors.noBranchMatched()
                null
            }
        }
    }
}

private fun PaintHolder.setStroke(style: Stroke) = apply {
    paint.let { stroke ->
        if (stroke.strokeWidth != style.width) {
            stroke.strokeWidth = style.width
        }
        // Caps are compared as ints through toCap. A null cap on the paint therefore counts as 0
        // and is not rewritten when the style's cap is 0.
        if (stroke.strokeCap.toCap() != style.cap) {
            stroke.strokeCap = style.cap.toPaintCap()
        }
        if (stroke.strokeMiter != style.miter) {
            stroke.strokeMiter = style.miter
        }
        if (stroke.strokeJoin.toJoin() != style.join) {
            stroke.strokeJoin = style.join.toPaintJoin()
        }
    }
}

// Cap and join values: 0 butt/miter, 1 round, 2 square/bevel.
private fun Paint.Cap?.toCap(): Int = when (this) {
    Paint.Cap.BUTT -> 0
    Paint.Cap.ROUND -> 1
    Paint.Cap.SQUARE -> 2
    else -> 0
}

private fun Int.toPaintCap(): Paint.Cap = when (this) {
    2 -> Paint.Cap.SQUARE
    1 -> Paint.Cap.ROUND
    0 -> Paint.Cap.BUTT
    else -> Paint.Cap.BUTT
}

private fun Paint.Join?.toJoin(): Int = when (this) {
    Paint.Join.MITER -> 0
    Paint.Join.BEVEL -> 2
    Paint.Join.ROUND -> 1
    else -> 0
}

private fun Int.toPaintJoin(): Paint.Join = when (this) {
    0 -> Paint.Join.MITER
    2 -> Paint.Join.BEVEL
    1 -> Paint.Join.ROUND
    else -> Paint.Join.MITER
}

/**
 * Blend mode is always forced to 3 here, whatever it was, and filterQuality only decides whether
 * bitmap filtering is on (non-zero) or off (zero).
 */
private fun PaintHolder.setBrush(
    brush: Brush?,
    size: Long,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
): PaintHolder {
    // A non-null brush applies itself with alpha and size. Otherwise only alpha is synced, by
    // comparing the paint's 0–255 alpha scaled to 0–1: paint alpha 255 gives 1.0, so a requested
    // 1.0 writes nothing.
    if (brush != null) {
        brush.applyTo(
            alpha,
            size,
            this
        )
    } else if (paint.alpha / 255f != alpha) {
        this.setAlpha(alpha)
    }

    if (this.colorFilter != colorFilter) {
        setColorFilter(colorFilter)
    }

    if (this.blendMode != 3) {
        setBlendMode(3)
    }
    // Filtering is read as 1 or 0. With filtering on, filterQuality 1 changes nothing and
    // filterQuality 0 clears the flag; any other non-zero value such as 2 never matches, so the
    // flag is set to true again.
    if ((if (paint.isFilterBitmap) 1 else 0) == filterQuality) {
        return this
    }
    paint.isFilterBitmap = filterQuality != 0
    return this
}

private fun PaintHolder.setColor(
    color: Long,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: Int
): PaintHolder {
    // Folds alpha into the color's own alpha: a color with alpha 0.8 drawn at alpha 0.5 ends up
    // with alpha 0.4.
    val targetColor = if (alpha != 1.0f) {
        ColorValues.withAlpha(color, ColorValues.alpha(color) * alpha)
    } else {
        color
    }
    if (!ColorValues.equal(CommonFunctions.colorFromArgb(this.paint.color), targetColor)) {
        setColor(targetColor)
    }
    // Drops any shader left by an earlier brush draw, because a shader on an Android Paint takes
    // precedence over its color.
    if (shader != null) {
        shader = null
        this.paint.shader = null
    }
    if (this.colorFilter != colorFilter) {
        setColorFilter(colorFilter)
    }
    if (this.blendMode != blendMode) {
        setBlendMode(blendMode)
    }
    if (!paint.isFilterBitmap) {
        paint.isFilterBitmap = true
    }
    return this
}
