package unnamed

/** A cold stream of values: each collect call hands every value to the collector in turn. */
fun interface FlowSource {
    suspend fun collect(collector: ValueCollector)
}
