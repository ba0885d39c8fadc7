package unnamed;

/**
 * An integration of the consent SDK with another service, over the SDK's settings: the mediation's target for
 * the template id that it is registered under. The partner SDKs behind these template ids are not in this app, so
 * no consent reaches one and each integration reports it not applied.
 */
public abstract class ServiceIntegration implements MediationTarget {
    public final SdkSettings settings;

    protected ServiceIntegration(SdkSettings settings) {
        this.settings = settings;
    }

    /** No integration names the purpose whose granular signal it would take. */
    @Override
    public Integer purposeId() {
        return null;
    }

    @Override
    public boolean applyGranular(GranularConsent consent) {
        return false;
    }

    @Override
    public String displayName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean applyConsent(boolean consent, Object regulation) {
        return false;
    }
}
