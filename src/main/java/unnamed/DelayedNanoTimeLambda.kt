/*
 * Suspend lambda with two modes over one block. Mode 0 waits 16 ms with delay and then calls block
 * with System.nanoTime(). Mode 1 calls block once, passing this continuation. invoke builds a
 * fresh instance through create and runs its invokeSuspend, so every launch starts at label 0 with
 * the same mode and block.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** kotlinx's delay, called with this lambda as its continuation. */
private val delay16: suspend (Long) -> Unit = ::delay

class DelayedNanoTimeLambda(
    @JvmField val mode: Int,
    @JvmField val block: Function1<Any?, Any?>,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {

    /**
     * Resume point: 0 before the first step, 1 after it. Resuming with any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return if (mode == 0) {
            DelayedNanoTimeLambda(0, block, completion as Continuation<Unit>?)
        } else {
            val instance = DelayedNanoTimeLambda(1, block, completion as Continuation<Unit>?)
            instance
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as DelayedNanoTimeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return if (mode == 0) {
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                label = 1
                // When delay suspends, COROUTINE_SUSPENDED is returned; the resumed call then
                // enters with label 1, rethrows any failure in result, and only then reads the
                // clock.
                if ((delay16 as Function2<Long, Continuation<Unit>, Any?>).invoke(16L, this) == suspended) {
                    return suspended
                }
            }
            val nanoTime = System.nanoTime()
            block.invoke(nanoTime)
        } else {
            var outcome: Any? = null
            val state = label
            if (state != 0) {
                if (state == 1) {
                    outcome = result.getOrThrow()
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                outcome = result.getOrThrow()
                label = 1
                // The block's return value becomes the lambda's result unchanged.
                outcome = block.invoke(this)
            }
            outcome
        }
    }
}
