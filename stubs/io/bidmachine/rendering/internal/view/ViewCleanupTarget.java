// Stand-in for the ad SDK's clean-up pair (io.bidmachine.rendering.internal.view): a view to detach
// and a bitmap to free once a view's work is complete.
package io.bidmachine.rendering.internal.view;

import android.graphics.Bitmap;
import android.view.View;

public final class ViewCleanupTarget {
    public final View primary;
    public final Bitmap secondary;

    public ViewCleanupTarget(View primary, Bitmap secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
