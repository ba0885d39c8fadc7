package unnamed

import android.view.Menu
import android.view.Window

/** The window side of an app-compat activity: its panels, and the window callback told when they close. */
class CompatDelegate(@JvmField val window: Window) {
    @JvmField
    var panels: Array<PanelState?>? = null

    @JvmField
    var hasActionBar = false

    @JvmField
    var destroyed = false

    /** Tells the window callback that an open panel closed, unless the activity is destroyed. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
        if (panel != null && !panel.isOpen) return
        val closedMenu = menu ?: panel?.menu ?: return
        if (!destroyed) window.callback?.onPanelClosed(featureId, closedMenu)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback && panel.isOpen) callOnPanelClosed(panel.featureId, panel, null)
        panel.isOpen = false
    }
}
