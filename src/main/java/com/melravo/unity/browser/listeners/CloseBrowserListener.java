package com.melravo.unity.browser.listeners;

/**
 * Asked before the Back key or the close button closes the browser (false keeps it open), and told
 * when it has closed.
 */
public interface CloseBrowserListener {
    boolean onClosingBrowser();

    void onBrowserClosed();
}
