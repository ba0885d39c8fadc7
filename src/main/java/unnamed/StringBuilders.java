package unnamed;

/** StringBuilder helpers of the call sites. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** Appends the separator and the number, and gives the whole text. */
    public static String appendAndBuild(int value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }
}
