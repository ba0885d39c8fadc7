package unnamed;

/** The data of a SnapshotLoader at one moment, with the options and extras it was taken with. */
public final class Snapshot {
    public final Object data;
    public final Object options;
    public final Object extras;

    public Snapshot(Object data, Object options, Object extras) {
        this.data = data;
        this.options = options;
        this.extras = extras;
    }
}
