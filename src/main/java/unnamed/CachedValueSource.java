package unnamed;

/** Asks its source once and answers every later get() with that value. */
public final class CachedValueSource implements ValueSource {
    private final ValueSource source;
    private Object value;
    private boolean loaded;

    public CachedValueSource(ValueSource source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!loaded) {
            value = source.get();
            loaded = true;
        }
        return value;
    }
}
