package unnamed;

/** Runs the registered integrations with the SDK's settings. */
public final class IntegrationManager {
    public final IntegrationRegistry registry;
    public final SdkSettings settings;

    public IntegrationManager(IntegrationRegistry registry, SdkSettings settings) {
        this.registry = registry;
        this.settings = settings;
    }
}
