package unnamed

/** Told of one stage of a collection: its start, each item, or its end (with the failure, if any). */
fun interface StageCallback {
    fun call(value: Any?)
}
