package com.melravo.unity.browser.listeners;

/**
 * The page's console lines and its alert, confirm, before-unload and prompt dialogs.
 */
public interface JavaScriptListener {
    void onJavaScriptLogReceived(String message, String sourceId, int lineNumber);

    void onJavaScriptAlert(String url, String message);

    void onJavaScriptConfirm(String url, String message);

    void onJavaScriptBeforeUnload(String url, String message);

    void onJavaScriptPrompt(String url, String message, String defaultValue);
}
