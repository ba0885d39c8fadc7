package unnamed

/** What the track selector prefers: the preferred language, or null for any. */
class TrackSelectionParams(@JvmField val preferredLanguage: String?)
