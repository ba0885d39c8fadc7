package unnamed;

/** The owner of a ConfigEntry. */
public interface EntryOwner extends OwnerNode {
}
