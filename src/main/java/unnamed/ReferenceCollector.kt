package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each collected value in reference, the latest one winning. */
class ReferenceCollector(@JvmField val reference: AtomicReference<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        reference.set(value)
    }
}
