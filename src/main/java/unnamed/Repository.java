package unnamed;

/** A store that a RepositoryHandle gives access to. */
public interface Repository {
}
