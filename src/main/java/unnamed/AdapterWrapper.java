package unnamed;

/** Holds a mediation adapter's holder. */
public final class AdapterWrapper {
    public final Object adapterHolder;

    public AdapterWrapper(Object adapterHolder) {
        this.adapterHolder = adapterHolder;
    }
}
