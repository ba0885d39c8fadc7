/*
 * Calls the container's onTimeout. WebViewTimeoutTask posts it to the UI thread, so the container
 * is reached through that task.
 */
package com.melravo.pras.webview;

public final class TimeoutRunnable implements Runnable {
    public final WebViewTimeoutTask timeoutTask;

    public TimeoutRunnable(WebViewTimeoutTask timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void run() {
        timeoutTask.container.onTimeout();
    }
}
