package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node of the layout tree, with its depth below the root. */
public final class LayoutNode {
    public final LayoutNode parent;
    public final int depth;
    public final List<LayoutNode> children = new ArrayList<>();

    public LayoutNode(LayoutNode parent) {
        this.parent = parent;
        this.depth = parent == null ? 0 : parent.depth + 1;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public LayoutNode parent() {
        return parent;
    }

    public List<LayoutNode> children() {
        return children;
    }
}
