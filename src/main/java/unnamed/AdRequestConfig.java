package unnamed;

/** Settings of an ad request's pings: logOnly records them instead of sending; versionInfo goes with each sent one. */
public final class AdRequestConfig {
    public final boolean logOnly;
    public final Object versionInfo;

    public AdRequestConfig(boolean logOnly, Object versionInfo) {
        this.logOnly = logOnly;
        this.versionInfo = versionInfo;
    }
}
