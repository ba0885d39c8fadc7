package unnamed

/** A request to show a full-screen ad web view, named by its ad. */
class DisplayRequest(@JvmField val adId: String)
