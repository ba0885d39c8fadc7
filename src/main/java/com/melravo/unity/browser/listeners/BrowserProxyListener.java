package com.melravo.unity.browser.listeners;

/**
 * The proxy that the game's C# side hands in: told when the browser dialog exists.
 */
public interface BrowserProxyListener {
    void activityStarted();
}
