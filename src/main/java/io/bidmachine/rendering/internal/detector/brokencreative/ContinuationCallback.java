package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.rendering.internal.view.CompletionListener;
import io.bidmachine.util.Callback;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a suspended capture: with the captured bitmap, or with null when the capture completes
 * without one.
 */
public final class ContinuationCallback implements Callback, CompletionListener {
    public final CancellableContinuation continuation;
    public final int kind;

    public ContinuationCallback(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void execute(Object bitmap) {
        if (continuation.isActive()) {
            continuation.resumeWith(bitmap);
        }
    }

    @Override
    public void onComplete() {
        execute(null);
    }
}
