package unnamed

/** The state before anything was loaded; any state replaces it. */
class InitialState private constructor() : LoadState(0) {
    companion object {
        @JvmField
        val INSTANCE = InitialState()
    }
}
