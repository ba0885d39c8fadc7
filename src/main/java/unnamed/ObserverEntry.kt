package unnamed

import android.view.View

/**
 * A consumer of keyed values that records the keys it read. When one of them changes, the compose
 * view runs it at the end of the applied changes, and it reads afresh.
 */
class ObserverEntry(
    @JvmField val registry: MutableCollection<ObserverEntry>,
    @JvmField val listener: Listener,
    @JvmField val host: Host
) : () -> Unit {
    @JvmField
    var attached = true

    @JvmField
    val readKeys: MutableSet<Any?> = HashSet()

    fun interface Listener {
        /** Called with the entry itself as the scope to read from, or emptyScope once detached. */
        fun onScopeChanged(scope: Any)
    }

    class Host(@JvmField val node: Node)

    class Node(@JvmField var owner: View?)

    override fun invoke() {
        if (attached) {
            readKeys.clear()
            listener.onScopeChanged(this)
        }
    }

    companion object {
        /** The scope a detached entry reads from: it holds no keys. */
        @JvmField
        val emptyScope = Any()
    }
}
