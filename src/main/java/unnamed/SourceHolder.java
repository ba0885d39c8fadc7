package unnamed;

/** Holds a data source. */
public class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
