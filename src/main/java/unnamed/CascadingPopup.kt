package unnamed

import android.os.Handler
import android.os.Looper

/** A popup that shows submenus cascading beside their parents. */
class CascadingPopup {
    @JvmField
    val hoverHandler = Handler(Looper.getMainLooper())

    @JvmField
    val showingMenus: MutableList<ShowingMenuInfo> = ArrayList()

    /** Set while a menu is closed for a hover elsewhere, so it closes without animation. */
    @JvmField
    var shouldCloseImmediately = false
}
