package unnamed

/** A final state: no update replaces it. */
open class StickyState(level: Int) : LoadState(level)
