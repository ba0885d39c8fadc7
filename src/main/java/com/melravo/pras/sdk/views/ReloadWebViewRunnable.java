/*
 * Reloads the container's widget URL from scratch: it stops any load, clears the cache including
 * disk files, clears the history, and then loads the URL again.
 */
package com.melravo.pras.sdk.views;

import com.melravo.pras.webview.ContainerHolder;

public final class ReloadWebViewRunnable implements Runnable {
    public final ContainerHolder holder;

    public ReloadWebViewRunnable(ContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        BaseWebViewContainer baseWebViewContainer = holder.container;
        // The container is read from the holder at run time; if it has no web view or no URL, the
        // runnable does nothing.
        if (baseWebViewContainer.mWebView != null && baseWebViewContainer.widgetLoadUrl != null) {
            holder.container.mWebView.stopLoading();
            holder.container.mWebView.clearCache(true);
            holder.container.mWebView.clearHistory();
            BaseWebViewContainer baseWebViewContainer1 = holder.container;
            baseWebViewContainer1.load(baseWebViewContainer1.widgetLoadUrl);
        }
    }
}
