package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches a [ScopedBlock] in its scope. */
object ScopeRunner {
    @JvmStatic
    fun run(scope: ChannelScope, block: ScopedBlock): Job = scope.launch { block(this) }
}
