package unnamed

/** Takes part in a focus search: a predicate over one entry. */
typealias ActionPredicate = (ActivityEntry) -> Boolean

object FocusUtils {
    /** An entry can take part in a focus search once it is placed and not deactivated. */
    @JvmStatic
    fun isFocusable(entry: ActivityEntry): Boolean =
        entry.coordinates != null && entry.state != ActivityState.Deactivated
}
