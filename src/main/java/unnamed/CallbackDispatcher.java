package unnamed;

import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector;

/**
 * Collects the detection tasks' results for the detector (kind 9). When the last task is done,
 * the detector's listener gets all results, unless the detector was cancelled.
 */
public final class CallbackDispatcher implements DetectionCallback {
    public final Object owner;
    public final int kind;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void invoke(Object task, Object result) {
        BrokenCreativeDetector detector = (BrokenCreativeDetector) owner;
        if (result != null) {
            detector.resultListeners.add(result);
        }
        if (detector.activeTasks.remove(task) && detector.activeTasks.isEmpty() && !detector.cancelled.get()) {
            detector.scope.invoke(detector.resultListeners);
        }
    }
}
