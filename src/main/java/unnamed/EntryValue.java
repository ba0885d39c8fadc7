package unnamed;

/** A value kept in an EntryStore. */
public interface EntryValue {
}
