package com.melravo.unity.browser.listeners;

/**
 * The outcome of a script run through executeJavaScript.
 */
public interface JavaScriptExecutionListener {
    void onExecuted();

    void onError(String error);
}
