package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/** Checks on a coroutine's context. */
object ContextChecks {
    /** Throws the cancellation of the context's job, if it was cancelled. */
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
