package unnamed

/** One focus source whose state an ActivityNode merges with the others. */
class ActivityEntry(@JvmField var state: ActivityState)
