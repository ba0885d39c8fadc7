package unnamed;

/** One of the integrations that ConsentSetupFactory registers by template id. */
public final class PrimaryIntegration extends ServiceIntegration {
    public PrimaryIntegration(SdkSettings settings) {
        super(settings);
    }
}
