package com.melravo.unity.browser.listeners;

/**
 * Gets the events that page scripts send to the object registered under an event name.
 */
public interface JavaScriptEventListener {
    void onJavaScriptEvent(String data);
}
