package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Ends a collection before the flow does; owner is the collector that asked for it. */
class AbortCollection(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
