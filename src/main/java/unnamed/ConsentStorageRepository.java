package unnamed;

/** Reads and writes consent through a ConsentStorage. */
public final class ConsentStorageRepository {
    public final ConsentStorage storage;

    public ConsentStorageRepository(ConsentStorage storage) {
        this.storage = storage;
    }
}
