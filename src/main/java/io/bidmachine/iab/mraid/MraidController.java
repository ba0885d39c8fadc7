package io.bidmachine.iab.mraid;

import android.webkit.WebView;

import io.bidmachine.util.Callback;

/**
 * Drives an MRAID creative in its web view and tells the ad's listener when it expires.
 */
public class MraidController {
    public final WebView webView;
    public final AdFormCallbackBase callback;

    public MraidController(WebView webView, AdFormCallbackBase callback) {
        this.webView = webView;
        this.callback = callback;
    }

    /** Runs the script in the creative; the callback receives its result. */
    public void evaluateJs(String script, Callback resultCallback) {
        webView.evaluateJavascript(script, resultCallback != null ? resultCallback::execute : null);
    }

    public void expire() {
        callback.notifyExpired();
    }
}
