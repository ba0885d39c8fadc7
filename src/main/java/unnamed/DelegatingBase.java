package unnamed;

/** Keeps the source that a subclass delegates to. */
public class DelegatingBase {
    public final DelegateSource source;

    public DelegatingBase(DelegateSource source) {
        this.source = source;
    }
}
