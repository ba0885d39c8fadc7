/*
 * Timer task that moves a container's timeout callback onto the UI thread.
 */
package com.melravo.pras.webview;

import android.app.Activity;

import com.melravo.pras.sdk.views.BaseWebViewContainer;

import java.util.TimerTask;

public final class WebViewTimeoutTask extends TimerTask {
    public final BaseWebViewContainer container;

    public WebViewTimeoutTask(BaseWebViewContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        // Runs on the Timer thread. A container with no activity returns null here, and the
        // timeout is dropped.
        Activity activity = container.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TimeoutRunnable(this));
        }
    }
}
