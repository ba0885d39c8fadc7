package unnamed

import java.net.ConnectException

/** A connection that timed out, with the original failure as its cause. */
class ConnectTimeoutError(message: String, cause: Throwable) : ConnectException(message) {
    init {
        initCause(cause)
    }
}
