/*
 * Runs on each global layout when the container enables keyboard scrolling. It takes the keyboard
 * height as root height minus the bottom of the visible frame, and if that is large enough it
 * posts a scroll of that height.
 */
package com.melravo.pras.sdk.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.melravo.pras.sdk.R;
import com.melravo.pras.webview.ScrollRunnable;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseWebViewContainer container;
    public final View view;

    public KeyboardLayoutListener(BaseWebViewContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        if (container.scrollWebViewKeyboardEnabled) {
            Rect r = new Rect();
            container.mWebView.getWindowVisibleDisplayFrame(r);
            int screenHeight = container.mWebView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // If keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // The 15% threshold keeps smaller insets such as device buttons from counting as a
            // keyboard. With a 2000 px root, a bottom of 1200 gives 800, which is over 300, so it
            // scrolls. A bottom of 1900 gives 100, so nothing happens.
            if (keypadHeight > screenHeight * 0.15) {
                ScrollView scrollView = view.findViewById(R.id.web_view_container);
                scrollView.post(new ScrollRunnable(scrollView, keypadHeight));
            }
        }
    }
}
