package io.bidmachine.util;

import android.graphics.Bitmap;

/**
 * Sizes and frees bitmaps.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The target size, at most the maximum size; a view smaller than the maximum (a ratio above 1)
     * shrinks it by that ratio.
     */
    public static float calculateSize(int targetSize, float maxSize, float ratio) {
        return Math.min(targetSize, maxSize) / Math.max(1f, ratio);
    }

    public static void recycleSafely(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
