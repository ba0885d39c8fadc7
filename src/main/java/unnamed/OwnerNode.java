package unnamed;

/** A node that owns entries. */
public interface OwnerNode {
    /** What the node stands for. */
    Object resolve();
}
