package unnamed

/** A banner request with the UI settings to launch it with. */
class BannerLaunch(@JvmField val request: BannerRequest, @JvmField val settings: UiSettings)
