package unnamed;

/** The key that tracked entries are updated under. */
public interface EntryKey {
}
