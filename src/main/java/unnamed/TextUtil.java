package unnamed;

/** Text helpers of error messages. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The text, cut to its first limit characters with "..." after them when it is longer. */
    public static String truncate(int limit, String text) {
        if (text.length() <= limit) {
            return text;
        }
        return text.substring(0, limit) + "...";
    }
}
