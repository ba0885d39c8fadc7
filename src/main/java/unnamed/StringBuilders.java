package unnamed;

/** Ends a toString: appends the last value and the closing character. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
