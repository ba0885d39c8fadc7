/*
 * Feeds pixel-copy results straight into a BrokenCreativeDetector through PixelCopyListener and
 * BrokenCreativeHelper, with no real screen capture. Two algorithms are attached: one compares
 * corner pixels and logs the bitmap size, the other always throws. A copy that ends with a
 * non-zero result must still call the callback, with an empty list. A cancelled detector must run
 * no algorithm and must recycle the frame.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.internal.screenshot.PixelCopyListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A detector whose copy failed or that was cancelled reports nothing (its run from a shown ad: PlacementAdTest). */
@RunWith(RobolectricTestRunner.class)
public class BrokenCreativeDetectorTest {

    private final List<Object> reported = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<String> seen = new ArrayList<>();

    /**
     * Reports blank when the top-left and bottom-right pixels are equal; on a fresh 4x4 bitmap
     * both are zero, so it would return true. The size is logged under a lock on seen, which the
     * test reads afterwards.
     */
    private final DetectionAlgorithm blank = new DetectionAlgorithm("blank") {
        public Boolean detect(Bitmap image) {
            synchronized (seen) {
                seen.add(image.getWidth() + "x" + image.getHeight());
            }
            return image.getPixel(0, 0) == image.getPixel(image.getWidth() - 1, image.getHeight() - 1);
        }
    };

    private final DetectionAlgorithm failing = new DetectionAlgorithm("failing") {
        public Boolean detect(Bitmap image) {
            throw new IllegalStateException("cannot tell");
        }
    };

    /**
     * The callback copies the results and releases the latch, so the test can wait at most one
     * second for the single report.
     */
    private BrokenCreativeDetector detector(View view, double scale, Handler handler) {
        return new BrokenCreativeDetector(view, handler, scale, new ArrayList<>(Arrays.asList(blank, failing)),
                results -> {
                    reported.addAll(results);
                    done.countDown();
                });
    }

    @Test
    public void failedCopyReportsNothingFoundAndCancelledDetectorStaysSilent() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        BrokenCreativeDetector detector = detector(view, 1.0, null);
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // Result code 1 is not PixelCopy's success value 0, so the detector reports an empty list
        // and no algorithm runs.
        new PixelCopyListener(new BrokenCreativeHelper(detector, 0), frame).onPixelCopyFinished(1);
        assertTrue(done.await(1, TimeUnit.SECONDS));
        assertEquals(List.of(), reported);

        // After cancel(true), even a successful copy (0) reaches no algorithm: seen stays empty
        // and the frame is recycled.
        detector.cancel(true);
        new PixelCopyListener(new BrokenCreativeHelper(detector, 0), frame).onPixelCopyFinished(0);
        assertTrue(frame.isRecycled());
        assertEquals(List.of(), seen);
    }
}
