package unnamed;

/** Flags of the ad request pings. */
public final class AdFlags {
    public static final Flag RESOLVE_PINGS = new Flag("gads:resolve_pings:enabled", false);
    /** Whether reporting pings go out at once on the calling thread rather than on the reporting executor. */
    public static final Flag syncReporting = new Flag("gads:csi:sync_reporting:enabled", false);

    private AdFlags() {
    }
}
