package com.melravo.unity.browser.listeners;

/**
 * Follows each navigation: onPageNavigationStarted may refuse it by returning false.
 */
public interface PageNavigationListener {
    boolean onPageNavigationStarted(String url);

    void onPageNavigationSuccess(String url);

    void onPageNavigationFailed(String url, int errorCode, String description);
}
