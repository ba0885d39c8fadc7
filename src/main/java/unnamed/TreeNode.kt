package unnamed

/**
 * A node of the layout tree with its chain of keyed scopes: the first scope starts the chain, the
 * last one is where the nodes below look up keys.
 */
class TreeNode(@JvmField val parent: TreeNode?) {
    lateinit var firstScope: KeyedScopeNode

    @JvmField
    var lastScope: KeyedScopeNode? = null

    private val children = ObjectVector()

    fun parentNode(): TreeNode? = parent

    fun childNodes(): ObjectVector = children

    /** Adds a child node under this one. */
    fun addChild(child: TreeNode) {
        if (children.size == children.content.size) children.content = children.content.copyOf(children.size * 2)
        children.content[children.size++] = child
    }
}
