package unnamed

/** A state that only an update of a higher level replaces. */
open class LeveledState(level: Int) : LoadState(level)
