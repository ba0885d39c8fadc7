package unnamed

import java.util.concurrent.atomic.AtomicReference

/** A data source with the reference that keeps its latest value. */
class DataObserverHolder(@JvmField val source: DataSource, @JvmField val reference: AtomicReference<Any?>)
