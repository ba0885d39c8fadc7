/*
 * An immutable bundle of crash settings: session settings, feature flags and the parameters for
 * rate-limiting on-demand uploads, all set once by the constructor.
 */
package unnamed;

/** Crash-reporting settings as parsed from the settings JSON; expiresAtMillis is when they go stale. */
public final class CrashSettings {
    public final long expiresAtMillis;
    public final SessionSettings session;
    public final CrashFeatureFlags features;
    /**
     * The upload rate, backoff base and step length in seconds are stored as given; this class
     * checks no ranges on them.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CrashSettings(long expiresAtMillis, SessionSettings session, CrashFeatureFlags features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
