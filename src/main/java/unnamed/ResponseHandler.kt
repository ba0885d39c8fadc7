package unnamed

/** Takes the response that a request read. */
fun interface ResponseHandler {
    fun invoke(response: Any?)
}
