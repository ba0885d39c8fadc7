/*
 * Action mode shown in an action bar controller's context view. Its menu is a MenuBuilder that
 * reports item selection and mode changes back here. Titles, subtitles and the custom view are
 * forwarded to the owner's context view. A callback slot prepares the menu, handles item clicks
 * and is destroyed when the mode finishes. After finish the slot is null and the owner no longer
 * points here, so later menu events and invalidate calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public final Context context;
    public final ActionBarController actionBarOwner;
    public final MenuBuilder menu;
    public WeakReference customViewRef;
    public SharedSlot callback;

    public ToolbarActionMode(ActionBarController owner, Context context, SharedSlot callback) {
        this.actionBarOwner = owner;
        this.context = context;
        this.callback = callback;
        // Show-as-action value 1 makes items appear as actions when there is room, unless an item
        // says otherwise.
        MenuBuilder menuBuilder = new MenuBuilder(context).setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        menu.setCallback(this);
    }

    @Override
    public final void finish() {
        ActionBarController owner = this.actionBarOwner;
        // A mode that has already finished or been replaced ignores finish.
        if (owner.actionMode != this) {
            return;
        }
        if (owner.deferredDestroy) {
            // When the owner defers destruction, it keeps this mode and its callback so it can
            // destroy them later instead of now.
            owner.deferredMode = this;
            owner.deferredCallback = this.callback;
        } else {
            this.callback.destroy(this);
        }
        // Clearing the callback makes onMenuItemSelected return false and onMenuModeChange return
        // early from now on.
        this.callback = null;
        owner.animateToMode(false);
        ActionBarContextView actionBarContextView = owner.contextView;
        actionBarContextView.closeMode();
        owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
        owner.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        // A weak reference does not keep the view alive; this returns null when no view was set or
        // the view has been collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarOwner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarOwner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Only the owner's active mode re-prepares its menu.
        if (this.actionBarOwner.actionMode != this) {
            return;
        }
        MenuBuilder menu = this.menu;
        // Item-change notices are paused while the callback edits the menu and resume in finally
        // even if prepare throws.
        menu.stopDispatchingItemsChanged();
        try {
            this.callback.prepare(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarOwner.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarOwner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder actionMenu) {
        // A finished mode ignores menu mode changes.
        if (this.callback == null) {
            return;
        }
        invalidate();
        this.actionBarOwner.contextView.showOverflowMenu();
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string is resolved with the owner's context, not the context this mode was created
        // with.
        setSubtitle(this.actionBarOwner.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarOwner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder actionMenu, MenuItem menuItem) {
        SharedSlot slot = this.callback;
        if (slot != null) {
            // Item clicks go to the slot's delegate, and the result tells the menu whether the
            // click was handled.
            return slot.delegate.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.actionBarOwner.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarOwner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // The base class keeps the hint, and the context view is updated so it takes effect on
        // screen.
        super.setTitleOptionalHint(z);
        this.actionBarOwner.contextView.setTitleOptional(z);
    }
}
