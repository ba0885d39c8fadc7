package unnamed

/** Runs layout callbacks through its dispatcher. */
class LayoutController(@JvmField val dispatcher: Dispatcher) {
    fun interface Dispatcher {
        fun dispatch(task: Runnable)
    }
}
