package unnamed;

/** The parent of a ConfigEntry. */
public interface EntryParent {
}
