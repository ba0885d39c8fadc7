package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect

/** Pixel helpers of the background search. */
object o {
    /** The ARGB pixels of [area] in [bitmap], row by row. */
    @JvmStatic
    fun a(bitmap: Bitmap, area: Rect): IntArray {
        val pixels = IntArray(area.width() * area.height())
        bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
        return pixels
    }

    /** The smallest side that a found rect may have: [percent] of the shorter side of the area. */
    fun a(width: Int, height: Int, percent: Int): Int = minOf(width, height) * percent / 100

    /**
     * Whether the [count] pixels from [start], [step] apart, all show the background: the colour of the
     * first one or, where the bitmap has alpha, full transparency.
     */
    fun a(pixels: IntArray, start: Int, step: Int, count: Int, background: Int, hasAlpha: Boolean): Boolean {
        for (i in 0 until count) {
            val pixel = pixels[start + i * step]
            if (pixel != background && !(hasAlpha && pixel ushr 24 == 0)) return false
        }
        return true
    }
}
