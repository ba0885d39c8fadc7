package unnamed

/** The load state flow, updated by compare-and-set. */
typealias AtomicStateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>
