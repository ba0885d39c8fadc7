package unnamed;

/** Argument and state checks. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** A result that is already complete with the value. */
    public static PendingResult immediateFuture(Object value) {
        return new PendingResult(value, null);
    }
}
