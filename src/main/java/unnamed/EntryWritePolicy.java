package unnamed;

/** Decides whether and how entries are written to an EntryStore. */
public interface EntryWritePolicy {
    void writeEntry(EntryStore store, long key, EntryValue value, boolean allowOverwrite, boolean updateLru);

    boolean isEnabled(EntryStore store);
}
