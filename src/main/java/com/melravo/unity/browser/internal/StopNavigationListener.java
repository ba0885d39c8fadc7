package com.melravo.unity.browser.internal;

/**
 * Stops the navigation in progress, when the page navigation listener refuses it.
 */
public interface StopNavigationListener {
    void stopNavigation();
}
