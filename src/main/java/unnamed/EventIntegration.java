package unnamed;

/** One of the integrations that ConsentSetupFactory registers by template id. */
public final class EventIntegration extends ServiceIntegration {
    public EventIntegration(SdkSettings settings) {
        super(settings);
    }
}
