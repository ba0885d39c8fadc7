/*
 * Turns window insets of one chosen type into view padding. Each time insets are applied, the
 * view's padding becomes the left, top, right and bottom insets of insetsType, and the same
 * WindowInsets object is returned unchanged.
 */
package io.bidmachine.util;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int insetsType;

    public InsetsPaddingListener(int insetsType) {
        this.insetsType = insetsType;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.getClass();
        insets.getClass();

        Insets typeInsets = insets.getInsets(insetsType);
        typeInsets.getClass();

        v.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom);
        return insets;
    }
}
