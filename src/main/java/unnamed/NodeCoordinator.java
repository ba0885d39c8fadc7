package unnamed;

/** Places a modifier node in the layout: the layout node that it belongs to. */
public final class NodeCoordinator {
    public final LayoutNode layoutNode;

    public NodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
