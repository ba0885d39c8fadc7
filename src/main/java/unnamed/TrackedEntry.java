package unnamed;

import java.util.LinkedHashMap;

/** An entry that a holder tracks: refreshed while active, disposed once not. */
public abstract class TrackedEntry {
    public final EntryState state = new EntryState();
    public ScopeState scope;

    public abstract void refresh();

    public abstract void dispose();

    /** Updates the entry for key; true when it changed. */
    public abstract boolean update(LinkedHashMap map, EntryKey key, ScopeState state, boolean hasNew);
}
