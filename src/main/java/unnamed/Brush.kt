package unnamed

/** Fills a shape: sets up the paint for a draw of the given packed size. */
abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, paint: PaintHolder)
}
