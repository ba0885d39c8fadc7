/*
 * Forwards each Window.Callback method to the wrapped callback with the same arguments and returns
 * its answer, so a subclass can override only the calls it wants to watch and call super to pass
 * them on. Without a wrapped callback, boolean methods answer false, methods returning a View or
 * ActionMode answer null, and void methods do nothing.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/** A window callback that hands every call to the one it wraps (none: the call is dropped). */
public class CallbackWrapper implements Window.Callback {

    /**
     * May be null. Every method checks it at each call rather than once here, so the wrapper also
     * works for a window that had no callback. Subclasses can reach it directly.
     */
    protected final Window.Callback wrapped;

    public CallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * False tells the window the key event was not consumed, so the window carries on with its own
     * handling of it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return wrapped == null ? false : wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped == null ? false : wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch, trackball and generic motion events get the same false answer when there is
        // nothing to forward to.
        return wrapped == null ? false : wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped == null ? false : wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped == null ? false : wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped == null ? false : wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null lets the window fall back to its default panel view.
        return wrapped == null ? null : wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // A false answer means the panel is not shown, since the window shows it only on true.
        return wrapped == null ? false : wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped == null ? false : wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped == null ? false : wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped == null ? false : wrapped.onMenuItemSelected(featureId, item);
    }

    /**
     * Void notifications like this one are skipped without a wrapped callback. Nothing is kept for
     * a callback set later, and none can be set, as the field is final.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    /**
     * Each search overload is forwarded to its matching overload, so a search event is not lost by
     * going through the older form.
     */
    @Override
    public boolean onSearchRequested() {
        return wrapped == null ? false : wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped == null ? false : wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null lets the system start its own action mode for the callback.
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeFinished(mode);
        }
    }

    /**
     * The same list object is passed on, so groups the wrapped callback adds end up in the list
     * the caller reads.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (wrapped != null) {
            wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (wrapped != null) {
            wrapped.onPointerCaptureChanged(hasCapture);
        }
    }
}
