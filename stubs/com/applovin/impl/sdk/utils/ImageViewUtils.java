// Stand-in for AppLovin's image view helper: shows a loaded bitmap.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.l;

public final class ImageViewUtils {
    public static void e(l sdk, Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
