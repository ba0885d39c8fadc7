package unnamed;

/**
 * An integration of the consent SDK with another service, over the SDK's settings: the mediation's target for
 * the template id that it is registered under, keeping the consent last passed to the service.
 */
public abstract class ServiceIntegration implements MediationTarget {
    public final SdkSettings settings;
    public Boolean consent;
    public GranularConsent granular;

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
        granular = consent;
        return true;
    }

    @Override
    public String displayName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean applyConsent(boolean consent, Object regulation) {
        this.consent = consent;
        return true;
    }
}
