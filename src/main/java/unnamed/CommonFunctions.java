package unnamed;

/** Shared helpers of the Compose-like parts. */
public final class CommonFunctions {
    private CommonFunctions() {
    }

    /** The colour Long (see ColorValues) of a platform ARGB int. */
    public static long colorFromArgb(int argb) {
        return ((long) argb) << 32;
    }
}
