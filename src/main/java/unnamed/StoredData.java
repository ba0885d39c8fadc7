package unnamed;

/** A data store's current data, with the hash it had when read and the version it was read at. */
public final class StoredData {
    public final Object value;
    public final int valueHashCode;
    public final int version;

    public StoredData(Object value, int version) {
        this.value = value;
        this.valueHashCode = value != null ? value.hashCode() : 0;
        this.version = version;
    }
}
