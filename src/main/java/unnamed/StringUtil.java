package unnamed;

/** String helpers of the call sites. */
public final class StringUtil {

    private StringUtil() {
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
