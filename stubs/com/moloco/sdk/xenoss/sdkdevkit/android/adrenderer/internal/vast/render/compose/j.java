// Stand-in for the Moloco ad renderer (not rebuilt): a plain empty view for a VAST ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r;

public final class j {
    private j() {
    }

    public static View b(Context context,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j player, r options) {
        return new FrameLayout(context);
    }
}
