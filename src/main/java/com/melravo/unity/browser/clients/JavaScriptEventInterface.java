package com.melravo.unity.browser.clients;

import android.webkit.JavascriptInterface;

import com.melravo.unity.browser.listeners.JavaScriptEventListener;

/**
 * Exposed to page scripts under an event name: each postMessage(data) reaches the listener.
 */
public class JavaScriptEventInterface {
    private final JavaScriptEventListener listener;

    public JavaScriptEventInterface(JavaScriptEventListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void postMessage(String data) {
        listener.onJavaScriptEvent(data);
    }
}
