package unnamed

/** Produces a value on demand. */
fun interface ValueProducer {
    fun invoke(): Any?
}
