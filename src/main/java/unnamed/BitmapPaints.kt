package unnamed

import android.graphics.Paint

object BitmapPaints {
    /** Filters the bitmap when it is drawn turned or mirrored. */
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
