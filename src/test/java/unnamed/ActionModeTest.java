/*
 * Drives ActionBarController through a ToolbarActionMode using a recording callback. The callback
 * adds one "Share" item on create and logs prepare, click and destroy into calls, so each test
 * checks the order by comparing the list's string form. The first test runs start, title, click
 * and a doubled finish. The second sets deferredDestroy before starting and checks that finish
 * stores the mode and callback instead of destroying them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Menus and action mode: the toolbar's action mode shows its menu, routes clicks and ends once. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {

    /**
     * JUnit makes a fresh instance for each test, so logged entries never carry over between
     * tests.
     */
    private final List<String> calls = new ArrayList<>();
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Adding the item here is why prepare reports a menu size of 1.
            menu.add("Share");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            calls.add("prepare " + menu.size());
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            calls.add("clicked " + item.getTitle());
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            calls.add("destroyed");
        }
    };

    private static ActionBarController actionBar() {
        // The AppCompat context views are built under an AppCompat theme instead of the bare
        // application theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        return new ActionBarController(context, new ActionBarContextView(context), new ActionBarOverlayLayout(context));
    }

    @Test
    public void modeShowsItsMenuRoutesClicksAndEndsOnce() {
        ActionBarController bar = actionBar();
        ToolbarActionMode mode = (ToolbarActionMode) bar.startActionMode(callback);
        mode.setTitle("2 picked");
        assertEquals("2 picked", bar.contextView.getTitle().toString());
        assertEquals(View.VISIBLE, bar.contextView.getVisibility());

        MenuItem share = mode.getMenu().getItem(0);
        // onMenuItemSelected returns the callback's true and logs "clicked Share".
        assertTrue(mode.onMenuItemSelected(mode.getMenu(), share));
        mode.finish();
        // The second finish must do nothing: the expected log holds one "destroyed", the
        // controller's mode field is cleared and the context view is hidden.
        mode.finish();
        assertEquals("[prepare 1, clicked Share, destroyed]", calls.toString());
        assertNull(bar.actionMode);
        assertEquals(View.GONE, bar.contextView.getVisibility());
    }

    @Test
    public void deferredDestroyKeepsTheCallbackForLater() {
        ActionBarController bar = actionBar();
        // With deferredDestroy set, finish keeps the mode and a wrapper whose delegate is the
        // original callback, and onDestroyActionMode is not called yet, so the log holds only the
        // prepare entry.
        bar.deferredDestroy = true;
        ToolbarActionMode mode = (ToolbarActionMode) bar.startActionMode(callback);
        mode.finish();
        assertSame(mode, bar.deferredMode);
        assertSame(callback, bar.deferredCallback.delegate);
        assertEquals("[prepare 1]", calls.toString());
    }
}
