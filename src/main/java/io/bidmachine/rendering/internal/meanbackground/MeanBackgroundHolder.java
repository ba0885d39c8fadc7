package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The ad's container view, held weakly, and the calculator of its mean background colour.
 */
public final class MeanBackgroundHolder {
    public final WeakReference<View> viewRef;
    public final MeanBackgroundCalculator calculator;

    public MeanBackgroundHolder(View view, MeanBackgroundCalculator calculator) {
        this.viewRef = new WeakReference<>(view);
        this.calculator = calculator;
    }
}
