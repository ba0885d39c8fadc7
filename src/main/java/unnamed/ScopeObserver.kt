package unnamed

/** Collects values to hand to onChanged at the next flush. */
class ScopeObserver(@JvmField val onChanged: (Any?) -> Unit) {
    @JvmField
    val pendingValues: MutableList<Any?> = ArrayList()
}
