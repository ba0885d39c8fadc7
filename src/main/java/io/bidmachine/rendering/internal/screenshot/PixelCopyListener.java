/*
 * Receives the result of an Android PixelCopy request and routes the captured bitmap according to
 * the helper's kind. A failed copy only completes the helper. With kind 0 the frame may be
 * downscaled and then handed to one DetectionTask per detection algorithm, each submitted through
 * the detector's task manager. Cancellation is checked both before and after scaling, and each
 * exit path recycles whichever bitmap is still held. For any other kind, the target is treated as
 * a coroutine continuation and resumed with the bitmap.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.rendering.internal.detector.brokencreative.DetectionTask;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.util.PrefsUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import unnamed.CallbackDispatcher;
import unnamed.ResultBox;
import unnamed.ResultCompanion;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final BrokenCreativeHelper detector;
    public final Bitmap bitmap;

    public PixelCopyListener(BrokenCreativeHelper detector, Bitmap bitmap) {
        this.detector = detector;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        BrokenCreativeHelper brokenCreativeHelper = this.detector;
        // PixelCopy reports SUCCESS as 0, so any other code is a failed copy and the bitmap is
        // never read.
        if (i != 0) {
            brokenCreativeHelper.onComplete();
            return;
        }
        // Mode 0 feeds the captured frame to the broken-creative detector; any other mode resumes a waiting coroutine.
        switch (brokenCreativeHelper.kind) {
            case 0: {
                BrokenCreativeDetector creativeDetector = (BrokenCreativeDetector) brokenCreativeHelper.target;
                CopyOnWriteArrayList activeTasks = creativeDetector.activeTasks;
                AtomicBoolean stopped = creativeDetector.cancelled;
                // A detector that is already stopped only needs the frame freed.
                if (stopped.get()) {
                    PrefsUtils.recycle(this.bitmap);
                    return;
                }
                double scaleFactor = creativeDetector.contrastThreshold;
                Bitmap scaled;
                // contrastThreshold acts as a divisor here: a 1080x1920 frame with 2.0 becomes
                // 540x960, and an odd width such as 1081 truncates to 540. A value of 1.0 or less
                // keeps the full frame.
                if (scaleFactor > 1.0) {
                    scaled = null;
                    try {
                        scaled = Bitmap.createScaledBitmap(this.bitmap,
                                (int) (this.bitmap.getWidth() / scaleFactor),
                                (int) (this.bitmap.getHeight() / scaleFactor), true);
                    } catch (Throwable ignored) {
                    }
                    // If scaling throws, detection carries on using the unscaled frame.
                    if (scaled == null) {
                        scaled = this.bitmap;
                    }
                } else {
                    scaled = this.bitmap;
                }
                // The original frame is no longer needed once a scaled copy replaces it.
                if (!scaled.equals(this.bitmap)) {
                    PrefsUtils.recycle(this.bitmap);
                }
                // Cancellation may arrive while scaling runs, so this second check releases the
                // bitmap that survived.
                if (stopped.get()) {
                    PrefsUtils.recycle(scaled);
                    return;
                }
                ArrayList algorithms = creativeDetector.detectors;
                // All tasks share the same scaled bitmap and get a dispatcher bound to this
                // detector.
                ArrayList<DetectionTask> tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(algorithms, 10));
                int size = algorithms.size();
                for (int index = 0; index < size; index++) {
                    DetectionAlgorithm algorithm = (DetectionAlgorithm) algorithms.get(index);
                    tasks.add(new DetectionTask(algorithm, scaled, new CallbackDispatcher(creativeDetector, 9)));
                }
                // Every task is registered before the first submission, so activeTasks already
                // holds all of them.
                activeTasks.addAll(tasks);
                int taskCount = tasks.size();
                for (int index = 0; index < taskCount; index++) {
                    DetectionTask task = tasks.get(index);
                    // A rejected task is dropped from the active set. If that leaves the set empty
                    // while the detector is still running, the result listeners are passed to
                    // scope.
                    if (!creativeDetector.taskManager.tryExecute(task)) {
                        activeTasks.remove(task);
                        if (activeTasks.isEmpty() && !stopped.get()) {
                            creativeDetector.scope.invoke(creativeDetector.resultListeners);
                        }
                    }
                }
                return;
            }
            default: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) brokenCreativeHelper.target;
                ResultCompanion companion = ResultBox.Companion;
                // The bitmap is passed as it was captured, without scaling or recycling.
                continuation.resumeWith(this.bitmap);
                return;
            }
        }
    }
}
