/*
 * Joins strings: one helper appends each part to a builder and returns its full text, the other
 * concatenates five strings.
 */
package unnamed;

/** String helpers of the call sites. */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * With no parts, the builder's existing text comes back unchanged.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
