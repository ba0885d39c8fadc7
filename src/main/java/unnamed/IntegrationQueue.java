package unnamed;

/** The queue through which the integrations hand on consent changes. */
public final class IntegrationQueue {
    public final SdkSettings settings;

    public IntegrationQueue(SdkSettings settings) {
        this.settings = settings;
    }
}
