package unnamed

/** A menu that a cascading popup shows. */
class ShowingMenuInfo(@JvmField val menu: MenuModel)
