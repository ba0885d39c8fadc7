package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope that a collection is launched in. */
class ChannelScope(override val coroutineContext: CoroutineContext) : CoroutineScope
