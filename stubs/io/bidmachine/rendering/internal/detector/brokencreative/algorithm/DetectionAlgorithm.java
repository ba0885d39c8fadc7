// Stand-in for the ad SDK's broken-creative detection algorithm (io.bidmachine.rendering.internal.detector.brokencreative.algorithm).
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import android.graphics.Bitmap;

public abstract class DetectionAlgorithm {
    public final String type;

    protected DetectionAlgorithm(String type) {
        this.type = type;
    }

    /** True when the image looks broken, false when not, null when it can't tell. */
    public abstract Boolean detect(Bitmap image);
}
