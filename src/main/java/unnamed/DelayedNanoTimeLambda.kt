package unnamed

import kotlin.Unit

/**
 * Mode 0 waits 16 ms and then passes System.nanoTime() to block. Mode 1 calls block with this
 * continuation and returns its result.
 */
class DelayedNanoTimeLambda(
    @JvmField val mode: Int,
    @JvmField val block: Function1<Any?, Any?>,
    completion: CoroutineContinuation<Unit>?
) : SuspendLambdaBase(2, completion), Function2<ScopeProvider, CoroutineContinuation<Unit>?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        return if (mode == 0) {
            DelayedNanoTimeLambda(0, block, completion as CoroutineContinuation<Unit>?)
        } else {
            val instance = DelayedNanoTimeLambda(1, block, completion as CoroutineContinuation<Unit>?)
            instance
        }
    }

    override fun invoke(p1: ScopeProvider, p2: CoroutineContinuation<Unit>?): Any? {
        // Each invocation runs a fresh instance, so label always starts at 0.
        return (create(p1, p2) as DelayedNanoTimeLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (mode == 0) {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
                if (state != 1) {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // label is set before suspending, so a resume skips the delay and goes straight to
                // reading the time.
                label = 1
                if (DelaySupport.delay(16L, this) == suspended) {
                    return suspended
                }
            }
            val nanoTime = System.nanoTime()
            block.invoke(nanoTime)
        } else {
            var outcome = result
            val state = label
            if (state != 0) {
                if (state == 1) {
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                ResultChecks.throwOnFailure(outcome)
                label = 1
                // If block suspends, the marker is returned. The later resume, with label 1,
                // returns the resumed result.
                outcome = block.invoke(this)
            }
            outcome
        }
    }
}
