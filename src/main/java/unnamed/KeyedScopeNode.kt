/*
 * Tracks, for one tree node, a chain of keyed scopes and the observers that read their keys, and
 * spreads a key change to those observers. A change queues each matching observer to run when the
 * compose view finishes applying changes, then follows the parent links and, at the chain's top,
 * moves into the first scope of each child tree node. The walk stops at any later node whose own
 * scope has the same key, so a nearer scope hides the change from the nodes past it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.functions.Function0

class KeyedScopeNode(val owner: TreeNode, val scope: KeyedScope) : Function0<Unit> {

    var parent: KeyedScopeNode? = null
    var pendingInvalidate = false
    var child: KeyedScopeNode? = null

    /**
     * Starts with room for 16 entries and no items; the loops below read content directly and stop
     * at size.
     */
    val observers: ItemVector<ObserverEntry> = ItemVector<ObserverEntry>().apply {
        content = arrayOfNulls<Any?>(16)
        size = 0
    }

    /**
     * Detaches every observer by handing it the empty scope, then re-sends this scope's own key
     * with addTo false so that the key check in invalidateKey does not stop it.
     */
    fun reset() {
        pendingInvalidate = false
        val entries = observers
        val count = entries.size
        if (count > 0) {
            val content = entries.content
            var i = 0
            do {
                val entry = content[i] as ObserverEntry
                entry.listener.onScopeChanged(ObserverEntry.emptyScope)
                entry.attached = false
            } while (++i < count)
        }
        invalidateKey(scope.key, false)
    }

    /**
     * Checks this scope, then the child chain depth first, then the last scope of the owner's
     * parent node; returns null only when all three miss.
     */
    fun findByKey(key: TypedHolder): KeyedScope? {
        if (scope.key == key) return scope
        val child = child
        if (child != null) {
            val found = child.findByKey(key)
            if (found != null) {
                return found
            }
        }
        owner.parentNode()?.lastScope?.let {
            return it.findByKey(key)
        }
        return null
    }

    fun invalidateKey(key: TypedHolder, addTo: Boolean) {
        // With addTo true, a node whose scope has the same key ends the walk, so the change does
        // not pass it; the first call uses false so the starting node itself is processed.
        if (!addTo || scope.key != key) {
            val entries = observers
            val count = entries.size
            if (count > 0) {
                val content = entries.content
                var i = 0
                do {
                    val entry = content[i] as ObserverEntry
                    if (entry.readKeys.contains(key)) {
                        // Entries whose host node has no owner view are skipped; the others are
                        // deferred until that view ends applying changes.
                        val composeView = entry.host.node.owner as AndroidComposeView?
                        if (composeView != null) {
                            composeView.registerOnEndApplyChangesListener(entry)
                        }
                    }
                } while (++i < count)
            }
            // pass the change on along the chain, or to the child nodes when this is the last one
            val parent = parent
            if (parent != null) {
                parent.invalidateKey(key, true)
            } else owner.childNodes().let {
                val children = it.content
                var i = 0
                val childCount = it.size
                if (childCount > 0) {
                    do {
                        (children[i] as TreeNode).firstScope.invalidateKey(key, true)
                    } while (++i < childCount)
                }
            }
        }
    }

    /**
     * Runs as a callback: re-sends this scope's key only while pendingInvalidate is set, otherwise
     * it does nothing.
     */
    override fun invoke() {
        if (pendingInvalidate) {
            invalidateKey(scope.key, false)
        }
    }
}
