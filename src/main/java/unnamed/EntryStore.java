package unnamed;

/** A keyed store that an EntryWritePolicy writes to. */
public interface EntryStore {
    void write(long key, EntryValue value, boolean allowOverwrite, boolean updateLru);
}
