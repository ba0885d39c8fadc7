package unnamed;

/** The services that a consent prompt uses: the consent storage repository and the registry. */
public final class PromptServices {
    public final ConsentStorageRepository repository;
    public final ServiceRegistry registry;

    public PromptServices(ConsentStorageRepository repository, ServiceRegistry registry) {
        this.repository = repository;
        this.registry = registry;
    }
}
