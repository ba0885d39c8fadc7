package unnamed;

/** The snapshot that the current thread works in. */
public final class SnapshotSlot {
    private final ThreadLocal<Object> value = new ThreadLocal<>();

    public Object get() {
        return value.get();
    }

    public void set(Object snapshot) {
        value.set(snapshot);
    }
}
