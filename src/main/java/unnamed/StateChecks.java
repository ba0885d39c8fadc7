/*
 * Throws an IllegalStateException with no message when the condition is false, and otherwise
 * returns.
 */
package unnamed;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
