/*
 * Resumes a suspended coroutine on the next layout change of a view. The listener first removes
 * itself from the stored view so that it fires only once, then resumes the continuation with the
 * view passed to the callback.
 */
package io.bidmachine.util;

import android.view.View;

import kotlinx.coroutines.CancellableContinuation;

public final class LayoutContinuation implements View.OnLayoutChangeListener {

    public final CancellableContinuation continuation;
    public final View view;

    public LayoutContinuation(View view, CancellableContinuation continuation) {
        this.view = view;
        this.continuation = continuation;
    }

    @Override
    public final void onLayoutChange(View view, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
        view.getClass();
        this.view.removeOnLayoutChangeListener(this);
        continuation.resumeWith(view);
    }
}
