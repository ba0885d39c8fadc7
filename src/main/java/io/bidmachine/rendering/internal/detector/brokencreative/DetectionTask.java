/*
 * Runs one detection algorithm on one bitmap and gives the callback this task along with either a
 * DetectionResult or null. The result carries the algorithm's answer, its type and the elapsed
 * time in milliseconds. Passing the task itself lets the caller tell which of several running
 * tasks finished.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.model.DetectionResult;
import io.bidmachine.rendering.utils.taskmanager.RenderingTask;

import unnamed.DetectionCallback;

public final class DetectionTask extends RenderingTask {
    public final Bitmap bitmap;
    public final DetectionAlgorithm detector;
    public final DetectionCallback resultCallback;

    public DetectionTask(DetectionAlgorithm detector, Bitmap bitmap, DetectionCallback resultCallback) {
        super(1);
        this.detector = detector;
        this.bitmap = bitmap;
        this.resultCallback = resultCallback;
    }

    @Override
    public void doWork() {
        Boolean bool;
        // Elapsed time is wall-clock: a start at 1000 and an end at 1012 give 12 ms.
        long currentTimeMillis = System.currentTimeMillis();
        DetectionAlgorithm algorithm = this.detector;
        Bitmap image = this.bitmap;
        try {
            bool = algorithm.detect(image);
        } catch (Throwable unused) {
            // An algorithm that throws is reported the same way as one returning null: the
            // callback gets null instead of a result.
            bool = null;
        }
        if (bool != null) {
            this.resultCallback.invoke(this, new DetectionResult(bool, algorithm.type, System.currentTimeMillis() - currentTimeMillis));
        } else {
            this.resultCallback.invoke(this, null);
        }
    }
}
