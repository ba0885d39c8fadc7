package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

/**
 * How a view is captured for its mean background: the bitmap format, and the largest and the
 * wanted size of the capture.
 */
public final class CaptureConfig {
    public final Bitmap.Config captureType;
    public final int maxSize;
    public final int targetSize;

    public CaptureConfig(Bitmap.Config captureType, int maxSize, int targetSize) {
        this.captureType = captureType;
        this.maxSize = maxSize;
        this.targetSize = targetSize;
    }
}
