package unnamed

/** A load state; a state of a higher level replaces a LeveledState of a lower one. */
abstract class LoadState(@JvmField val level: Int)
