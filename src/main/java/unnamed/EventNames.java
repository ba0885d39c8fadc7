package unnamed;

/** Names of logged event codes. */
public final class EventNames {
    private EventNames() {}

    public static String nameOf(int code) {
        return String.valueOf(code);
    }
}
