/*
 * Throws for failed checks: fail and illegalState both throw IllegalStateException with the
 * message, failNull throws NullPointerException with it, and checkNotNull throws one with no
 * message, only for null.
 */
package unnamed;

/**
 * Failed checks of the call sites.
 */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
