package unnamed;

/** Flags of the ad request pings. */
public final class AdFlags {
    public static final Flag RESOLVE_PINGS = new Flag("gads:resolve_pings:enabled", false);

    private AdFlags() {
    }
}
