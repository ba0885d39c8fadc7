package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Passes each value on to downstream. Kind 1 passes values while block (a predicate) holds and
 * then aborts the collection; any other kind runs block (an action) on each value first.
 */
class ForwardingCollector(
    private val kind: Int,
    private val block: Function2<Any?, Any?, Any?>,
    private val downstream: DataCollector
) : DataCollector {
    constructor(downstream: DataCollector, action: Function2<Any?, Any?, Any?>) : this(0, action, downstream)

    override suspend fun emit(value: Any?) {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(value, it) }
        if (kind == 1 && result != true) throw AbortCollection(this)
        downstream.emit(value)
    }
}
