// Stand-in for the Moloco ad SDK: attaches a controller once its layout is attached, then stops listening.
package com.moloco.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

public class b implements View.OnAttachStateChangeListener {
    private final View view;
    private final c controller;
    private final FrameLayout layout;

    public b(View view, c controller, FrameLayout layout) {
        this.view = view;
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        c.a(controller, layout);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
