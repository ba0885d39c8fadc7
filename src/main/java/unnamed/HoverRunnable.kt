package unnamed

import android.view.MenuItem

/**
 * Runs a hover on a menu item: closes the menu shown after the hovered one, then opens the item's
 * submenu when it has one.
 */
class HoverRunnable(
    @JvmField val holder: TypedHolder,
    @JvmField val nextInfo: ShowingMenuInfo?,
    @JvmField val item: MenuItem,
    @JvmField val menu: MenuModel,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val popup = holder.value as CascadingPopup
        if (nextInfo != null) {
            popup.shouldCloseImmediately = true
            nextInfo.menu.close(false)
            popup.shouldCloseImmediately = false
        }
        // 4: keep the menu open while the submenu opens.
        if (item.isEnabled && item.hasSubMenu()) menu.performItemAction(item, 4)
    }
}
