package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/** Callback of a toolbar's menu: prepares it and hears item selections. */
public interface MenuCallback {
    void prepareMenu(MenuBuilder menu);

    boolean onItemSelected(MenuBuilder menu, MenuItem item);
}
