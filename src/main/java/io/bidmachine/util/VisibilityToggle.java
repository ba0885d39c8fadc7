/*
 * Sets a view's visibility when performed: mode 0 hides it with GONE (8), and any other mode shows
 * it with VISIBLE (0).
 */
package io.bidmachine.util;

import android.view.View;

public final class VisibilityToggle implements Action {
    public final int visibilityMode;
    public final View view;

    public VisibilityToggle(View view, int visibilityMode) {
        this.visibilityMode = visibilityMode;
        this.view = view;
    }

    @Override
    public final void perform() {
        switch (visibilityMode) {
            case 0:
                view.setVisibility(8);
                break;
            default:
                view.setVisibility(0);
        }
    }
}
