package unnamed;

/** Supplies the repository that a handle wraps. */
public interface RepositoryProvider {
    Object get();
}
