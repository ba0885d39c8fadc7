package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/** An action bar that shows a context bar for one action mode at a time. */
public final class ActionBarController {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionBarOverlayLayout overlayLayout;
    public boolean hideOnContentScroll;
    public ToolbarActionMode actionMode;
    /** While set, a finished mode's callback is kept for later instead of destroyed at once. */
    public boolean deferredDestroy;
    public ToolbarActionMode deferredMode;
    public SharedSlot deferredCallback;

    public ActionBarController(Context context, ActionBarContextView contextView, ActionBarOverlayLayout overlayLayout) {
        this.context = context;
        this.contextView = contextView;
        this.overlayLayout = overlayLayout;
    }

    /** Starts a mode with callback, ending the current one; null when the callback refuses it. */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (actionMode != null) {
            actionMode.finish();
        }
        overlayLayout.setHideOnContentScrollEnabled(false);
        contextView.killMode();
        ToolbarActionMode mode = new ToolbarActionMode(this, contextView.getContext(), new SharedSlot(callback));
        mode.menu.stopDispatchingItemsChanged();
        try {
            if (!mode.callback.onCreateActionMode(mode, mode.menu)) {
                return null;
            }
        } finally {
            mode.menu.startDispatchingItemsChanged();
        }
        actionMode = mode;
        mode.invalidate();
        contextView.initForMode(mode);
        animateToMode(true);
        return mode;
    }

    /** Shows the context bar for a mode, or hides it. */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
