/*
 * Collects from an upstream flow through a ForwardingCollector built around action. Kind 0 also
 * ends collection without error when that same collector raises AbortCollection.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class TransformingFlow(
    val upstream: DataFlow,
    val action: Function2<Any?, Any?, Any?>,
    val kind: Int
) : DataFlow {

    override suspend fun collect(collector: DataCollector) {
        when (kind) {
            0 -> {
                val source = upstream as UpstreamFlow
                val forwarding = ForwardingCollector(1, action as MergedSuspendBlock, collector)
                try {
                    source.collect(forwarding)
                } catch (abort: AbortCollection) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (abort.owner !== forwarding) {
                        throw abort
                    }
                    // Even after its own abort, ensureActive still throws if the calling coroutine
                    // has been cancelled.
                    coroutineContext.ensureActive()
                }
            }
            else -> {
                val forwarding = ForwardingCollector(collector, action)
                upstream.collect(forwarding)
            }
        }
    }
}
