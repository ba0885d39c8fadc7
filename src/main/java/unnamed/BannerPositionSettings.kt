package unnamed

/** The banner position of the layout settings. */
class BannerPositionSettings(@JvmField val placement: BannerPlacement)
