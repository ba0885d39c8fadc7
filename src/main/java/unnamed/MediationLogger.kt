package unnamed

/** Where the mediation writes its lines. */
fun interface MediationLogger {
    fun a(message: String, error: Throwable?)
}
