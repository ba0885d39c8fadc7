/*
 * WebView that can force the soft keyboard's action to Done, and that keeps parent views from
 * taking its touches until it scrolls past an edge.
 */
package com.melravo.pras.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class ImeWebView extends WebView {

	/**
	 * Read each time an input connection is created, so a change applies from the next connection
	 * onward.
	 */
	public boolean doneButtonKeyboardMode = false;

    public ImeWebView(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (doneButtonKeyboardMode && outAttrs != null) {
			// Clear the low action bits and show a Done action on the keyboard
			outAttrs.imeOptions = (outAttrs.imeOptions & ~7) | EditorInfo.IME_ACTION_DONE;
        }
        return inputConnection;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Reaching a scroll edge gives touch interception back to the parent, so an enclosing
        // scrolling view can continue the gesture.
        this.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch first claims the gesture for this view, so parents do not intercept it
        // mid-scroll.
        this.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public void setDoneButtonKeyboardMode(boolean doneButtonKeyboardMode) {
        this.doneButtonKeyboardMode = doneButtonKeyboardMode;
    }
}
