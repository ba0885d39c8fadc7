/*
 * Adapts a suspend work function into a suspend lambda that reports how the work ended exactly
 * once, then returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/** Runs [work] for [handle]'s scope, then tells [onEnd] how it ended. */
class ScopedBlock(
    @JvmField val handle: ScopeHandle,
    private val work: suspend (Any?) -> Any?,
    private val onEnd: (Throwable?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        try {
            work(handle.scope)
        } catch (e: Throwable) {
            // Cancellation is reported as a normal end (null) and any other failure is passed on;
            // either way the throwable is rethrown.
            onEnd(if (e is CancellationException) null else e)
            throw e
        }
        onEnd(null)
        return Unit
    }
}
