// Stand-in for the Moloco ad renderer: a pre-draw listener that lets every draw go on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.ViewTreeObserver;

public class c1 implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public boolean onPreDraw() {
        return true;
    }
}
