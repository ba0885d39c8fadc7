package unnamed;

/** The owner of a stored file. */
public interface StorageOwner {
}
