/*
 * Stops a worker, ignoring null, and lets messages already due finish before its looper ends.
 */
package unnamed;

import android.os.HandlerThread;

/** Stops the sensor worker thread. */
public final class WorkerUtils {

    private WorkerUtils() {
    }

    public static void stop(HandlerThread worker) {
        if (worker != null) {
            worker.quitSafely();
        }
    }
}
