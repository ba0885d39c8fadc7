package unnamed

/** Receives the values that a [FlowSource] emits. */
fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
