package com.melravo.unity.browser.listeners;

/**
 * Gets the data of each window.postMessage of the page, as JSON.
 */
public interface JsObjectFrameListener {
    void onJsObjectReceived(String json);
}
