/*
 * Each helper appends to the caller's builder and returns the builder's whole text, so earlier
 * content stays at the front.
 */
package unnamed;

/**
 * The last appends of a toString builder, which give the built string.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char last) {
        return builder.append(value).append(last).toString();
    }

    /**
     * Here the separator goes before the value, unlike the other two overloads, where the value
     * comes first.
     */
    public static String appendAndBuild(int value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }

    public static String appendClosing(Object value, String closing, StringBuilder builder) {
        return builder.append(value).append(closing).toString();
    }
}
