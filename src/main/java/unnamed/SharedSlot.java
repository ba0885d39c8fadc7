/*
 * Each ActionMode.Callback method forwards to the delegate and returns its result unchanged. The
 * prepare and destroy methods are public entry points that the prepare and destroy callbacks route
 * through, so callers can reach the delegate directly.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/** Wraps an action mode's callback: the mode's owner calls it, and its delegate gets each call. */
public final class SharedSlot implements ActionMode.Callback {
    /**
     * Receives every forwarded call; if it is null, each callback throws NullPointerException.
     */
    public final ActionMode.Callback delegate;

    public SharedSlot(ActionMode.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    public boolean prepare(ActionMode mode, Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return prepare(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    public void destroy(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        destroy(mode);
    }
}
