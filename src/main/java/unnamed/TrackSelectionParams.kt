package unnamed

/** What the track selector prefers. */
class TrackSelectionParams
