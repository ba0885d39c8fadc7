package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Hands an error to each exception handler and gives it back to be thrown. Kind 1 (a failed receive)
 * first unwraps a cancellation into the error that caused it.
 */
class CallErrorHandler(
    private val handlers: List<suspend (Throwable) -> Unit>,
    @JvmField val completion: Any?,
    private val kind: Int
) {
    suspend operator fun invoke(request: Any?, cause: Throwable): Throwable? {
        val error = if (kind == 1 && cause is CancellationException) cause.cause ?: cause else cause
        for (handler in handlers) {
            handler(error)
        }
        return error
    }
}
