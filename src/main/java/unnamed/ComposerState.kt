package unnamed

/** The states of a recomposer, in order. */
enum class ComposerState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
