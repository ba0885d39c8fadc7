package unnamed

/** Told of a consent request's failure. */
fun interface ErrorCallback {
    operator fun invoke(error: ConsentRequestException)
}
