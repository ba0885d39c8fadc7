package unnamed;

/** One of the integrations that ConsentSetupFactory registers by template id. */
public final class TagIntegration extends ServiceIntegration {
    public TagIntegration(SdkSettings settings) {
        super(settings);
    }
}
