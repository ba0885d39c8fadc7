package com.melravo.unity.browser.listeners;

import android.webkit.JavascriptInterface;

/**
 * The object that the page's injected message handler calls; it hands each message to the listener
 * that is set, if any.
 */
public class JsObjectFrameListenerWrapper {
    private volatile JsObjectFrameListener listener;

    public void setListener(JsObjectFrameListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void receiveMessage(String json) {
        JsObjectFrameListener current = listener;
        if (current != null) {
            current.onJsObjectReceived(json);
        }
    }
}
