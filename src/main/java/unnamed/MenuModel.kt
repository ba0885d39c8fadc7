package unnamed

/** appcompat's menu builder (ActionMenu in ToolbarActionMode's first form). */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
