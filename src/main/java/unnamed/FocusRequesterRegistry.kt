/*
 * Keeps a vector of focus request targets and, on applyPendingFocusRequests, requests focus for
 * one node per target: the node that comes first in layout tree order. Each pair of candidate
 * nodes is compared by lifting both layout nodes to equal depth and climbing until they share a
 * parent. Their positions in that parent's children then decide the order. A shared instance is
 * exposed as INSTANCE, and an empty vector is reported as an uninitialized FocusRequester.
 */
package unnamed

class FocusRequesterRegistry {
    @JvmField
    val requesters: ObjectVector

    init {
        // Starts with room for 16 targets and size 0, so a request before any target is added ends
        // in the error below.
        val storage = arrayOfNulls<FocusRequestTarget>(16)
        val vector = ObjectVector()
        @Suppress("UNCHECKED_CAST")
        vector.content = storage as Array<Any?>
        vector.size = 0
        requesters = vector
    }

    fun applyPendingFocusRequests() {
        val vector = requesters
        val size = vector.size
        if (size != 0) {
            if (size > 0) {
                val content = vector.content
                var i = 0
                do {
                    val focusNodes = (content[i] as FocusRequestTarget).focusNodes
                    val nodeCount = focusNodes.size
                    var bestCandidate: FocusTargetElement? = null
                    if (nodeCount > 0) {
                        val nodeContent = focusNodes.content
                        var j = 0
                        do {
                            val nextRequester = nodeContent[j] as FocusTargetElement
                            val current = bestCandidate
                            if (current != null) {
                                val currentCoordinator = current.coordinator
                                if (currentCoordinator != null) {
                                    var firstAncestor = currentCoordinator.layoutNode
                                    if (firstAncestor != null) {
                                        // A next node without a coordinator or layout node never
                                        // replaces the current candidate, because continue in a
                                        // do-while jumps to the loop test and skips the
                                        // assignment. A current candidate lacking either is
                                        // replaced by the next node.
                                        val nextCoordinator = nextRequester.coordinator ?: continue
                                        var lastAncestor = nextCoordinator.layoutNode ?: continue

                                        // Ensure the ancestors are at the same level.
                                        while (firstAncestor.depth > lastAncestor.depth) {
                                            firstAncestor = firstAncestor.parent()!!
                                        }
                                        while (lastAncestor.depth > firstAncestor.depth) {
                                            lastAncestor = lastAncestor.parent()!!
                                        }
                                        // Traverse until we find the least common ancestor.
                                        while (firstAncestor.parent() != lastAncestor.parent()) {
                                            firstAncestor = firstAncestor.parent()!!
                                            lastAncestor = lastAncestor.parent()!!
                                        }
                                        val commonParent = firstAncestor.parent()!!
                                        val children = commonParent.children()
                                        // Keeps the current candidate when its branch comes before
                                        // the other's under the common parent. Example: with
                                        // children [a, b], a current node under a is kept over a
                                        // next node under b, while the reverse switches. Equal
                                        // indexes, when one node lies inside the other, let the
                                        // later node win.
                                        if (children.indexOf(firstAncestor) < children.indexOf(lastAncestor)) {
                                            continue
                                        }
                                    }
                                }
                            }
                            bestCandidate = nextRequester
                        } while (++j < nodeCount)
                    }
                    if (bestCandidate != null) {
                        FocusActions.requestFocus(bestCandidate)
                    }
                } while (++i < size)
            }
            return
        }
        // Reached only when the vector is empty; the message lists ways to create and attach a
        // FocusRequester.
        StateErrors.fail(
            "\n" +
                "   FocusRequester is not initialized. Here are some possible fixes:\n" +
                "\n" +
                "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" +
                "   2. Did you forget to add a Modifier.focusRequester() ?\n" +
                "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" +
                "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
        )
    }

    companion object {
        @JvmField
        val INSTANCE = FocusRequesterRegistry()
    }
}
