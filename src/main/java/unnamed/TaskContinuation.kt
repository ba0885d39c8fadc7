package unnamed

/** The continuation that a suspend task hands on: the shared state frame [Continuation2]. */
typealias TaskContinuation = Continuation2
