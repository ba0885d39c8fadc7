package unnamed

/** Told when a dispatched layout callback has run. */
fun interface CompletionListener {
    fun onComplete()
}
