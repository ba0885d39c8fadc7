package unnamed;

/** Clears the consent SDK's store of every key but the one in use. */
public final class StorageCleaner {
    public final Object keyValueStore;
    private final String currentKey;

    public StorageCleaner(KeyValueStorage keyValueStore, String currentKey) {
        this.keyValueStore = keyValueStore;
        this.currentKey = currentKey;
    }

    public String currentKey() {
        return currentKey;
    }
}
