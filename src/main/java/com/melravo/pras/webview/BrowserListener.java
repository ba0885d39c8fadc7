/*
 * Callbacks a web-view container uses to hand its host the WebView, a final result Bundle, saved
 * state, a requested orientation and external browser events.
 */
package com.melravo.pras.webview;

import android.os.Bundle;
import android.webkit.WebView;

public interface BrowserListener {
    public void setupWebView(WebView view);

    public void onResult(Bundle extras);

    public void onSaveState(Bundle extras);

    public void setOrientation(String orientation);

    public void onAfterExternalBrowserClosed();

    public void onBeforeExternalBrowserOpened(String purpose);
}
