/*
 * Throws IllegalArgumentException or IllegalStateException with the caller's message; neither
 * method returns normally.
 */
package unnamed;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
