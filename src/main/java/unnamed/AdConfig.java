package unnamed;

/** The configuration of an ad graph. */
public final class AdConfig {
    /** The SDK version that the graph's ads are shown with (a VersionInfoParcel). */
    public Object versionInfo;
}
