package unnamed;

/**
 * String joining of longs with fixed text.
 */
public final class CodecStrings {

    private CodecStrings() {
    }

    public static String withLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
