/*
 * Throws a NullPointerException with the given message and never returns normally.
 */
package unnamed

object ErrorHelpers {
    @JvmStatic
    fun reportNull(message: String) {
        throw NullPointerException(message)
    }
}
