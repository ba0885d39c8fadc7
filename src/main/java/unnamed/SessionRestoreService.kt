package unnamed

/** Restores a user session of the settings (requestContext, the settings id) from the server's answer. */
class SessionRestoreService(@JvmField val requestContext: String) {
    /** The answer goes to onSuccess as a RestoredSession, or to onError. */
    fun onResponse(response: HttpResponse, onError: ErrorCallback, onSuccess: SuccessCallback) {
        CaseDispatchFunction(6, this, onError, onSuccess).invoke(response)
    }
}
