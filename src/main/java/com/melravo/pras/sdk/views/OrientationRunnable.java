/*
 * Passes the stored orientation string to the container's browser listener, read at run time, and
 * does nothing if no listener is set.
 */
package com.melravo.pras.sdk.views;

import com.melravo.pras.webview.BrowserListener;

public final class OrientationRunnable implements Runnable {
    public final BaseWebViewContainer container;
    public final String orientation;

    public OrientationRunnable(BaseWebViewContainer container, String string) {
        this.container = container;
        this.orientation = string;
    }

    @Override
    public final void run() {
        BrowserListener browserListener = container.webViewActionsListener;
        if (browserListener != null) {
            browserListener.setOrientation(orientation);
        }
    }
}
