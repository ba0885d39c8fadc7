package com.melravo.pras.webview;

import com.melravo.pras.sdk.views.BaseWebViewContainer;

/**
 * Hands the container to a task that is posted for later.
 */
public final class ContainerHolder {
    public final BaseWebViewContainer container;

    public ContainerHolder(BaseWebViewContainer container) {
        this.container = container;
    }
}
