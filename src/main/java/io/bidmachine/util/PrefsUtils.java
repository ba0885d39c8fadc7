package io.bidmachine.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * Clean-up helpers for views and bitmaps.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** Takes the view out of its parent. */
    public static void clear(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Frees the bitmap's pixels. */
    public static void release(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
