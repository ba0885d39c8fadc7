package unnamed;

/** One of the integrations that ConsentSetupFactory registers by template id. */
public final class StateIntegration extends ServiceIntegration {
    public StateIntegration(SdkSettings settings) {
        super(settings);
    }
}
