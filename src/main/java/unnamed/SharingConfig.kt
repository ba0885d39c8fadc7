package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/** How a flow is shared: the upstream to collect, the extra buffer and its overflow, and the context. */
class SharingConfig(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val extraBufferCapacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext
)
