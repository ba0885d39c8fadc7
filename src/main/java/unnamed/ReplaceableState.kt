package unnamed

/** A state that any update replaces. */
open class ReplaceableState(level: Int) : LoadState(level)
