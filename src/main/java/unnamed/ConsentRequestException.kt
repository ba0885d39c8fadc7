package unnamed

/** A consent request that failed: the server's message, or what went wrong with its answer. */
class ConsentRequestException @JvmOverloads constructor(message: String, cause: Throwable? = null) : SessionError(message, cause)
