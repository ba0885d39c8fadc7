package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that launched collections run on. */
object SchedulerHolder {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default
}
