package unnamed;

/** A NodeRef that holds the node that owns it. */
public class NodeHolder implements NodeRef {
    public final Object owner;

    public NodeHolder(Object owner) {
        this.owner = owner;
    }
}
