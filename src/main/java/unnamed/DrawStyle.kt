package unnamed

/** How a shape is drawn: filled (Fill) or outlined (Stroke). */
sealed class DrawStyle

/** Fills the shape. */
object Fill : DrawStyle()

/** Outlines the shape; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel. */
class Stroke(
    @JvmField val width: Float = 0f,
    @JvmField val miter: Float = 4f,
    @JvmField val cap: Int = 0,
    @JvmField val join: Int = 0
) : DrawStyle()
