package com.melravo.pras.navigation;

/**
 * Told when the widget's web view leaves for an outside page and when that page is closed.
 */
public interface NavigationListener {
    void onBeforeUrlOpen(String url);

    void onUrlOpened(String url);

    void onBrowserClosed();
}
