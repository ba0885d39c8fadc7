package unnamed

/** Handed a consent request's result. */
fun interface SuccessCallback {
    operator fun invoke(result: Any?)
}
