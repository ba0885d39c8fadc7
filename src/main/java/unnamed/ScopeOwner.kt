package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Owns a coroutine context. */
class ScopeOwner(override val coroutineContext: CoroutineContext) : CoroutineScope
