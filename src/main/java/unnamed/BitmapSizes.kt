package unnamed

import android.graphics.Bitmap

object BitmapSizes {
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
