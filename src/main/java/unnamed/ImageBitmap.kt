package unnamed

/** An image that a draw scope can draw. */
interface ImageBitmap
