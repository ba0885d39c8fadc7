/*
 * Builds a tree of nodes that each gather activity entries and reduce them to one state. A node
 * provides itself under the parent key, so a child reading that key from its scope finds it, and
 * onScopeChanged moves the child's sources from the old parent to the new one. Each source change
 * is repeated up the parent chain, and updateState reports this node's state, then recomputes
 * every ancestor in turn.
 */
package unnamed

import unnamed.ActivityState.*

internal class ActivityNode(val onStateChanged: (ActivityState?) -> Unit) : LocalConsumer, LocalProvider {

    override val key: LocalKey<*>
        get() = ActivityKeys.parentKey

    override val value: Any?
        get() = this

    var parent : ActivityNode? = null

    val children = mutableListOf<ActivityNode>()

    val sources = mutableListOf<ActivityEntry>()

    // Each ancestor gets the same entry, so a node's list covers its whole subtree.
    fun addSource(source: ActivityEntry) {
        sources.add(source)
        parent?.addSource(source)
    }

    fun removeSource(source: ActivityEntry) {
        sources.remove(source)
        parent?.removeSource(source)
    }

    fun addSources(sources: List<ActivityEntry>) {
        this.sources.addAll(sources)
        parent?.addSources(sources)
    }

    fun removeSources(sources: List<ActivityEntry>) {
        this.sources.removeAll(sources)
        parent?.removeSources(sources)
    }

    fun updateState() {
        // Example: [Deactivated, Started, Resumed] gives Resumed, the last such state seen;
        // [Deactivated, Deactivated] gives Deactivated; [Deactivated, Inactive] gives Inactive.
        val newState = when (sources.size) {
            0 -> Inactive
            1 -> sources[0].state
            else -> {
                // stays true only while every source seen is deactivated
                var allDeactivated: Boolean? = null
                var lastState: ActivityState? = null
                sources.forEach {
                    val state = it.state
                    when (state) {
                        Resumed,
                        Created,
                        Started,
                        Destroyed -> {
                            allDeactivated = false
                            lastState = state
                        }
                        Deactivated -> if (allDeactivated == null) allDeactivated = true
                        Inactive -> allDeactivated = false
                    }
                }
                lastState ?: if (allDeactivated == true) Deactivated else Inactive
            }
        }
        onStateChanged(newState)
        parent?.updateState()

    }

    override fun onScopeChanged(scope: LocalScope) {
        val parentActivityNode = scope.read(ActivityKeys.parentKey) as ActivityNode?
        if (parentActivityNode != parent) {
            val currentParent = parent
            // This is the same list object, not a copy, and it is re-added whole to the new
            // parent.
            val currentSources = sources
            if (currentParent != null) {
                currentParent.children.remove(this)
                currentParent.removeSources(currentSources)
            }

            parent = parentActivityNode
            if (parentActivityNode != null) {
                parentActivityNode.children.add(this)
                parentActivityNode.addSources(currentSources)
            }
        }
        parent = scope.read(ActivityKeys.parentKey) as ActivityNode?
    }
}
