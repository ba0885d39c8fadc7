package unnamed;

/** The flags of the signal sources: how long each source may take, in milliseconds. */
public final class Flags {

    public static final Flag SOURCE_10_TIMEOUT = new Flag("gads:signal:10:timeout_ms", 1000);
    public static final Flag SOURCE_13_TIMEOUT = new Flag("gads:signal:13:timeout_ms", 1000);
    public static final Flag SOURCE_35_TIMEOUT = new Flag("gads:signal:35:timeout_ms", 1000);
    public static final Flag SOURCE_39_TIMEOUT = new Flag("gads:signal:39:timeout_ms", 1000);
    public static final Flag SOURCE_54_TIMEOUT = new Flag("gads:signal:54:timeout_ms", 1000);
    public static final Flag SOURCE_60_TIMEOUT = new Flag("gads:signal:60:timeout_ms", 1000);

    public static final Flag preconnectReportEnabled = new Flag("gads:preconnect:report:enabled", false);
    public static final Flag preconnectErrorReportEnabled = new Flag("gads:preconnect:error_report:enabled", false);
    /** The lowest client jar version whose adapters take the context when an interstitial is shown. */
    public static final Flag minClientJarForContextShow = new Flag("gads:interstitial:context_show:min_client_jar", 0);

    private Flags() {
    }
}
