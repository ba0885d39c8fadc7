package unnamed

/** A panel of a window feature and the menu it shows. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuModel? = null

    @JvmField
    var isOpen = false
}
