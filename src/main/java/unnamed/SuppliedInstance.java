package unnamed;

/** The one instance that a CachedHolderSupplier hands out; as a source it supplies itself. */
public final class SuppliedInstance implements ValueSource {
    @Override
    public Object get() {
        return this;
    }
}
