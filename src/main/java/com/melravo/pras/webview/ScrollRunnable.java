package com.melravo.pras.webview;

import android.widget.ScrollView;

/**
 * Scrolls the widget up by the keyboard's height, so the focused field stays above the keyboard.
 */
public final class ScrollRunnable implements Runnable {
    public final ScrollView scrollView;
    public final int keypadHeight;

    public ScrollRunnable(ScrollView scrollView, int keypadHeight) {
        this.scrollView = scrollView;
        this.keypadHeight = keypadHeight;
    }

    @Override
    public void run() {
        scrollView.scrollTo(0, keypadHeight);
    }
}
