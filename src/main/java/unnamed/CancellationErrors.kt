package unnamed

import kotlinx.coroutines.CancellationException

object CancellationErrors {
    @JvmStatic
    fun create(message: String, cause: Throwable?): CancellationException = CancellationException(message, cause)
}
