package unnamed;

/** A node that owns entries. */
public interface OwnerNode {
}
