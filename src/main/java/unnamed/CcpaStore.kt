package unnamed

/** The user's CCPA choice as stored: [Status.c] is true when the user opted out, null when unknown. */
class CcpaStore(private val status: Status) {

    fun current(): Status = status

    class Status(@JvmField val c: Boolean?)
}
