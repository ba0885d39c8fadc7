package unnamed

/** The owner of a placement request; its node gives the layout direction. */
class PlacementOwner(@JvmField val node: PlacedNode)
