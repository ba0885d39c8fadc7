package unnamed

import kotlin.coroutines.Continuation

/**
 * Collects [source], handing each item to [itemHandler]; with [notify] set, [startHandler] hears of the
 * start first.
 */
class CollectTask(
    private val notify: Boolean,
    private val source: FlowSource,
    private val startHandler: StageCallback,
    private val itemHandler: StageCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        if (notify) startHandler.call(receiver)
        source.collect { itemHandler.call(it) }
        return Unit
    }
}
