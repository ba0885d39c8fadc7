package unnamed

/** How an image must be turned: mirrored or not, and the clockwise rotation. */
class ExifOrientation(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {
    companion object {
        @JvmField
        val NONE = ExifOrientation(false, 0)
    }
}
