package unnamed

/** Told when a signal component finished an operation. */
fun interface ComponentCallback {
    fun onOperationFinished()
}
