package unnamed;

/** A node of a layout tree: attached or not, at its depth. */
public interface TrackedNode {
    boolean isAttached();

    int getDepth();
}
