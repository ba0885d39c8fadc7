package unnamed;

/** Gives access to one repository. */
public final class RepositoryHandle {
    public final Repository repository;

    public RepositoryHandle(Repository repository) {
        this.repository = repository;
    }
}
