package unnamed

import kotlinx.coroutines.flow.collect

internal class DataObserverJob(
    private val kind: Int,
    val holder: DataObserverHolder
) {
    /**
     * Kind 0 collects into holder.reference. Any other kind collects and drops each value.
     */
    suspend operator fun invoke(): Any? = when(kind) {
        0 -> holder.source.getData().collect(ReferenceCollector(holder.reference, 1))
        else -> holder.source.getData().collect()
    }
}
