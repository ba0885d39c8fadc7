// Stand-in for the Moloco ad renderer: keeps the view a VAST ad is shown in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.view.View;

public class k$b$a {
    public static void a(View view, k holder) {
        holder.view = view;
    }
}
