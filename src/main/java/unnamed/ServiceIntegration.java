package unnamed;

/** An integration of the consent SDK with another service, over the SDK's settings. */
public abstract class ServiceIntegration {
    public final SdkSettings settings;

    protected ServiceIntegration(SdkSettings settings) {
        this.settings = settings;
    }
}
