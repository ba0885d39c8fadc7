package unnamed

/** The banner's layout settings. */
class BannerLayoutSettings(@JvmField val position: BannerPositionSettings)
