/*
 * Sets the height in the given layout params to MATCH_PARENT and applies those params to the
 * container's web view.
 */
package com.melravo.pras.sdk.views;

import android.view.View;
import android.view.ViewGroup;

public final class MatchParentHeightRunnable implements Runnable {
    public final BaseWebViewContainer container;
    public final ViewGroup.LayoutParams layoutParams;

    public MatchParentHeightRunnable(BaseWebViewContainer container, ViewGroup.LayoutParams layoutParams) {
        this.container = container;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        // The web view is read when the runnable runs; if it is null then, the params are not
        // changed.
        View view = this.container.mWebView;
        if (view != null) {
            this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(this.layoutParams);
        }
    }
}
