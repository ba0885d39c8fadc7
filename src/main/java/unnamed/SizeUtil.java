package unnamed;

/** Sizes string builders for concatenations. */
public final class SizeUtil {
    private SizeUtil() {}

    public static int total(int base, int extra, String text) {
        return base + extra + text.length();
    }
}
