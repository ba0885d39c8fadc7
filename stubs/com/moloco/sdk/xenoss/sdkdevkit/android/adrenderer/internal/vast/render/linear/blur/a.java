// Stand-in for the ad SDK's merged surface helper kept under this minified name: applies the
// transaction when the surface next draws.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class a {
    public static void g(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }
}
