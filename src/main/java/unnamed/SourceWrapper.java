package unnamed;

/** Wraps a data source taken from its holder. */
public final class SourceWrapper {
    public final Object source;

    public SourceWrapper(Object source) {
        this.source = source;
    }
}
