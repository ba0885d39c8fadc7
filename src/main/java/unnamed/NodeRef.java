package unnamed;

/** A reference to a node whose payload a NodeRefHandler reads. */
public interface NodeRef {
}
