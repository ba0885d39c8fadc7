package io.bidmachine.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;

/**
 * Clean-up helpers for views and bitmaps.
 */
public final class PrefsUtils {
    /** The activity in front, when the host tells it; links then open over it. */
    public static volatile Reference<Activity> currentActivity;

    private PrefsUtils() {
    }

    /** The link as a Uri, or null when there is none. */
    public static Uri parseUri(String link) {
        return TextUtils.isEmpty(link) ? null : Uri.parse(link.trim());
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

    /** Frees the bitmap's pixels. */
    public static void recycle(Bitmap bitmap) {
        release(bitmap);
    }
}
