/*
 * Returns a non-negative int unchanged so check and assignment fit one expression; a negative one
 * throws.
 */
package unnamed;

/** Argument checks. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
