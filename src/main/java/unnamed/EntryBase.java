package unnamed;

/** An entry with the node that owns it, an optional code and its configuration. */
public abstract class EntryBase {
    public abstract OwnerNode getOwner();

    public abstract Integer getCode();

    public abstract EntryConfig getConfig();
}
