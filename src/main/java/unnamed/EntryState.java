package unnamed;

/** Whether a tracked entry is still in use. */
public final class EntryState {
    public boolean active = true;
}
