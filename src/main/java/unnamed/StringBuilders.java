package unnamed;

/** String-building helpers of generated toString methods. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and then closing to builder, and returns the built string. */
    public static String appendClosing(int value, String closing, StringBuilder builder) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
